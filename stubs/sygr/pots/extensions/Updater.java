// Stand-in for the host's extension API: a ball, as made by a plug-in and as a rule reads it.
package sygr.pots.extensions;

public class Updater {
	private String type;
	private String matchkey;
	private String matchval;
	private String usage;
	private String prop5;
	private String prop6;
	private String prop7;
	private String prop8;
	private String prop9;

	public String getType() {
		return type;
	}
	public void setType( String s) {
		type = s;
	}
	public String getMatchkey() {
		return matchkey;
	}
	public void setMatchkey( String s) {
		matchkey = s;
	}
	public String getMatchval() {
		return matchval;
	}
	public void setMatchval( String s) {
		matchval = s;
	}
	public void setUsage( String s) {
		usage = s;
	}
	public String getProp5() {
		return prop5;
	}
	public void setProp5( String s) {
		prop5 = s;
	}
	public String getProp6() {
		return prop6;
	}
	public void setProp6( String s) {
		prop6 = s;
	}
	public String getProp7() {
		return prop7;
	}
	public void setProp7( String s) {
		prop7 = s;
	}
	public void setProp8( String s) {
		prop8 = s;
	}
	public void setProp9( String s) {
		prop9 = s;
	}
}
