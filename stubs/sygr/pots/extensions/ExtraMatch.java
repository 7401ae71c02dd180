// Stand-in for the host's extension API: an extra matchkey/matchval pair of a pot.
package sygr.pots.extensions;

public class ExtraMatch {
	private String matchkey;
	private String matchval;

	public void setMatchkey( String s) {
		matchkey = s;
	}
	public void setMatchval( String s) {
		matchval = s;
	}
}
