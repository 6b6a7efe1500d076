/*
 * Stand-in for the maker's srvp-comm library and the AS400 host behind it, neither of which can be had here.
 * One in-process object (getInstance) holds the host's state, seeded at first use from the data files in
 * stubs/src/main/resources/as400 (see Dados), and answers each call from that state and the call's arguments.
 */
package com.lanbemex.srvp.comm;

public class AS400Comm {

	private static final AS400Comm INSTANCE = new AS400Comm();

	private AS400Comm() {
	}

	public static AS400Comm getInstance() {
		return INSTANCE;
	}

}
