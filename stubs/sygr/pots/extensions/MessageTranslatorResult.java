// Stand-in for the host's extension API: the pots and balls a message turns into, with their pacing.
package sygr.pots.extensions;

import java.util.ArrayList;

public class MessageTranslatorResult {
	private ArrayList<Creator> creators = new ArrayList<Creator>();
	private ArrayList<Updater> updaters = new ArrayList<Updater>();
	private int mspercreator;
	private int msbeforeupdaters;
	private int msperupdater;

	public ArrayList<Creator> getCreators() {
		return creators;
	}
	public void setCreators( ArrayList<Creator> c) {
		creators = c;
	}
	public ArrayList<Updater> getUpdaters() {
		return updaters;
	}
	public void setUpdaters( ArrayList<Updater> u) {
		updaters = u;
	}
	public int getMspercreator() {
		return mspercreator;
	}
	public void setMspercreator( int ms) {
		mspercreator = ms;
	}
	public int getMsbeforeupdaters() {
		return msbeforeupdaters;
	}
	public void setMsbeforeupdaters( int ms) {
		msbeforeupdaters = ms;
	}
	public int getMsperupdater() {
		return msperupdater;
	}
	public void setMsperupdater( int ms) {
		msperupdater = ms;
	}
}
