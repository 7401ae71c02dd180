// Stand-in for the host's extension API: the services that the host hands to a plug-in.
package sygr.pots.extensions;

import com.fasterxml.jackson.databind.node.ObjectNode;

public interface PluginUtilInterface {
	void log( String text);

	ValueObject convertStringToValueObject( String s);

	/** The text of node <code>name</code> in <code>fixed</code>, "" when it is absent. */
	String getNodeValue( ObjectNode fixed, String name);

	void setNodeValue( ObjectNode fixed, String value, String name);

	/** The prefix followed by the current time. */
	String getTimedNodeName( String prefix);
}
