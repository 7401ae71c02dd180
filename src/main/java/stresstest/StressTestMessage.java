/*
 * Holds the settings for one stress-test run as a serializable bean of getters and setters. Each
 * field defaults to an empty string or zero, so JSON that omits a key still decodes.
 * StressTestPlugin reads JSON into it, uses the counts to build pots and balls, and uses the
 * timings to pace their sending.
 */
package stresstest;

import java.io.Serializable;

/**
 * POJO for transporting the StressTest message parameters to the 
 * receiving end. 
 */
public class StressTestMessage implements Serializable {
	/**
	 * Must equal POTSTESTMSG, or StressTestPlugin logs the ID and builds nothing.
	 */
	private String msgid = "";   
	private String typeprefix = "";
	private int numofballtypes = 0;
	/**
	 * makeCreators treats values below 2 as 2, so 0, 1 or 2 each give pot types 0 and 1.
	 */
	private int numofpottypes = 0;
	private int numofmatchvals = 0;
	/**
	 * makeUpdaters raises this and the ball-type and match-value counts to 1 through the setters
	 * when they are below 1.
	 */
	private int numofballs = 0;
	private int msbetweenpotsendings = 0;
	private int msbeforeballsendings = 0;
	private int msbetweenballsendings = 0;
	private int minmsprocessing = 0;
	private int maxmsprocessing = 0;
	
	public void setMsgid( String s) {
		msgid = s;
	}
	public String getMsgid() {
		return msgid;
	}

	public void setTypeprefix( String s) {
		typeprefix = s;
	}
	public String getTypeprefix() {
		return typeprefix;
	}

	public void setNumofpottypes( int s) {
		numofpottypes  = s;
	}
	public int getNumofpottypes() {
		return numofpottypes;
	}

	public void setNumofballtypes( int s) {
		numofballtypes  = s;
	}
	public int getNumofballtypes() {
		return numofballtypes;
	}

	public void setNumofmatchvals( int s) {
		numofmatchvals = s;
	}
	public int getNumofmatchvals() {
		return numofmatchvals;
	}

	public void setNumofballs( int s) {
		numofballs  = s;
	}
	public int getNumofballs() {
		return numofballs;
	}

	public void setMsbetweenpotsendings( int s) {
		msbetweenpotsendings = s;
	}
	public int getMsbetweenpotsendings() {
		return msbetweenpotsendings;
	}

	public void setMsbeforeballsendings( int s) {
		msbeforeballsendings  = s;
	}
	public int getMsbeforeballsendings() {
		return msbeforeballsendings;
	}

	public void setMsbetweenballsendings( int s) {
		msbetweenballsendings  = s;
	}
	public int getMsbetweenballsendings() {
		return msbetweenballsendings;
	}

	public void setMinmsprocessing( int s) {
		minmsprocessing  = s;
	}
	public int getMinmsprocessing() {
		return minmsprocessing;
	}

	public void setMaxmsprocessing( int s) {
		maxmsprocessing  = s;
	}
	public int getMaxmsprocessing() {
		return maxmsprocessing;
	}


}
