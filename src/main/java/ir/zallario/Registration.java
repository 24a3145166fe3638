package ir.zallario;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

/**
 * A stored registration of a product: the buyer's username and the register code.
 */
public final class Registration {

	private final String username;
	private final String registerCode;

	public Registration(final String username, final String registerCode) {
		this.username = username;
		this.registerCode = registerCode;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * The register code in groups of 4 joined by "-", as the admin screen shows it.
	 */
	public String getRegisterCodeParted() {
		return Joiner.on("-").join(Splitter.fixedLength(4).split(registerCode));
	}
}
