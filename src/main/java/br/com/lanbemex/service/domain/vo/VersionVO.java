/*
 * Immutable holder of three version strings, major, minor and revision, which the constructor
 * stores as given and the getters return unchanged.
 */
package br.com.lanbemex.service.domain.vo;

/**
 * Versão do programa enviada ao host no login.
 */
public class VersionVO {

	private final String major;
	private final String minor;
	private final String revision;

	public VersionVO(String major, String minor, String revision) {
		this.major = major;
		this.minor = minor;
		this.revision = revision;
	}

	public String getMajor() {
		return major;
	}

	public String getMinor() {
		return minor;
	}

	public String getRevision() {
		return revision;
	}

}
