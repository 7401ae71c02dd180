// Stand-in for the host's extension API: a pot, as made by a plug-in and as the host keeps it.
package sygr.pots.extensions;

import java.util.ArrayList;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class Creator {
	private String type;
	private String matchkey0;
	private String matchval0;
	private String prop9;
	private final ObjectNode fixed = JsonNodeFactory.instance.objectNode();
	private ArrayList<ExtraMatch> extramatches = new ArrayList<ExtraMatch>();
	private boolean updateExtraMatches;

	public String getType() {
		return type;
	}
	public void setType( String s) {
		type = s;
	}
	public String getMatchkey0() {
		return matchkey0;
	}
	public void setMatchkey0( String s) {
		matchkey0 = s;
	}
	public String getMatchval0() {
		return matchval0;
	}
	public void setMatchval0( String s) {
		matchval0 = s;
	}
	public void setProp9( String s) {
		prop9 = s;
	}
	/** The pot's fixed data. */
	public ObjectNode getFixed() {
		return fixed;
	}
	public ArrayList<ExtraMatch> getExtramatches() {
		return extramatches;
	}
	public void setExtramatches( ArrayList<ExtraMatch> ems) {
		extramatches = ems;
	}
	public void setUpdateExtraMatches( boolean b) {
		updateExtraMatches = b;
	}
}
