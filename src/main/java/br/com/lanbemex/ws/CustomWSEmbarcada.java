/*
 * Turns the asynchronous nv-websocket-client callbacks for one socket into blocking calls. Every
 * listener callback clears the volatile wait flag, and waitWS polls that flag until it clears or
 * time runs out. connect opens the socket and waits for onConnected. sendText reopens a closed
 * socket, sends one text and waits for onTextMessage to store the parsed reply in resposta. wait
 * and resposta are single slots, so one instance handles one exchange at a time.
 */
package br.com.lanbemex.ws;

import br.com.lanbemex.ws.json.JSONObject;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class CustomWSEmbarcada {
	
	
	/**
	 * 90 polls of 300 ms give at most 27 seconds per wait.
	 */
	private final int TENTATIVAS = ( 30 * 3 );
	
	private WebSocket ws = null;
	private volatile boolean wait = true;
	private volatile JSONObject resposta = null;
	
	public boolean connect(String url, String path) {
		// Reset before connecting so that only a callback from this attempt ends the wait.
		wait = true;

		try {
			WebSocketFactory factory = new WebSocketFactory()
					   .setConnectionTimeout(5000);			
			ws = factory.createSocket(url + "/" + path);
			
			// Every callback, success or error, clears wait, so a woken caller must check the
			// socket state or resposta itself to learn what happened.
			ws.addListener(new WebSocketAdapter() {

				@Override
				public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
					wait = false;
				}

				@Override
				public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame,
						boolean closedByServer) throws Exception {
					wait = false;
				}

				public void onTextMessage(WebSocket websocket, String message) throws Exception {
					resposta = new JSONObject(message);
					wait = false;
				};

				@Override
				public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
					wait = false;
				};
				
				@Override
				public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
					wait = false;
				};
				
				
				@Override
				public void onFrameError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
					wait = false;
				}

				@Override
				public void onMessageError(WebSocket websocket, WebSocketException cause, List<WebSocketFrame> frames) throws Exception {
					wait = false;
				}

				@Override
				public void onMessageDecompressionError(WebSocket websocket, WebSocketException cause, byte[] compressed) throws Exception {
					wait = false;
				}

				@Override
				public void onTextMessageError(WebSocket websocket, WebSocketException cause, byte[] data) throws Exception {
					wait = false;
				}
				
				@Override
				public void onSendError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
					wait = false;
				}
				
				@Override
				public void onUnexpectedError(WebSocket websocket, WebSocketException cause) throws Exception {
					wait = false;
				}
				
				@Override
				public void handleCallbackError(WebSocket websocket, Throwable cause) throws Exception {
					wait = false;
				}
				
				
				
			});

			// connect() blocks for the handshake and throws WebSocketException on failure. waitWS
			// then waits for a callback to clear the flag and returns false after the 27 second
			// limit.
			ws.connect();

			if (waitWS() == false) {
				return false;
			}

			return true;

		} catch (IOException | WebSocketException e) {
			// Left null so that sendText returns null instead of reconnecting.
			ws = null;
			return false;
		}

	}

	
	
	public void disconnect() {
		if (ws != null && ws.isOpen() == true) {
			ws.disconnect();
		}
	}

	public JSONObject sendText(String message) {
		
		// A socket that never connected has no URL to reconnect to.
		if (ws == null) {
			return null;
		}
		if (!ws.isOpen()) {
			try {
				ws = ws.recreate().connect();
			} catch (WebSocketException | IOException e) {
				return null;
			}
		}
		
		// The reply of this exchange only: a late onConnected of a recreated socket or the
		// onDisconnected of the old one also ends a wait, so it waits again while the socket is
		// open and no reply came.
		resposta = null;
		wait = true;
		ws.sendText(message);

		// Each further round gets a full 27 second wait, so a series of unrelated callbacks can
		// stretch the total past that limit; a timeout returns null.
		while (waitWS() == true) {
			wait = true;
			if ((resposta != null) || !ws.isOpen()) {
				return resposta;
			}
		}
		return null;
		
	}
	
	/**
	 * Polls every 300 ms until a callback clears wait. An interrupt ends the wait as a failure and
	 * keeps the thread's interrupt flag.
	 */
	public boolean waitWS() {
		int tentativas = TENTATIVAS;

		while (tentativas != 0) {
			
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}

			tentativas--;
			
			if (!wait) {
				break;
			}
			
		}

		// A flag seen only on the 90th poll still counts as a timeout, because the count has
		// reached zero. The first check comes after one 300 ms sleep.
		return (tentativas > 0);
	}
	
	
}
