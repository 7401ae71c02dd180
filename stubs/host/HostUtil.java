// Stand-in for the utility that the host hands to its plug-ins: logs to standard output and
// keeps node values in a pot's fixed data.
package host;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import sygr.pots.extensions.PluginUtilInterface;
import sygr.pots.extensions.ValueObject;

public class HostUtil implements PluginUtilInterface {
	@Override
	public void log( String text) {
		System.out.println( text);
	}

	@Override
	public ValueObject convertStringToValueObject( String s) {
		return new ValueObject( Integer.parseInt( s.trim()));
	}

	@Override
	public String getNodeValue( ObjectNode fixed, String name) {
		JsonNode node = fixed.get( name);
		return node == null ? "" : node.asText();
	}

	@Override
	public void setNodeValue( ObjectNode fixed, String value, String name) {
		fixed.put( name, value);
	}

	@Override
	public String getTimedNodeName( String prefix) {
		return prefix + System.currentTimeMillis();
	}
}
