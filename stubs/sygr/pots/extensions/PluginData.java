// Stand-in for the host's extension API: what the host hands to a plug-in run.
package sygr.pots.extensions;

import com.fasterxml.jackson.databind.ObjectMapper;

public class PluginData {
	public Message messageIn;
	public MessageTranslatorResult messageOut;
	public ObjectMapper jsonMapper;
	public Updater ball;
	public Creator pot;
}
