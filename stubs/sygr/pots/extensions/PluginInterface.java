// Stand-in for the host's extension API: the plug-in contract that the host calls.
package sygr.pots.extensions;

import java.util.ArrayList;

public interface PluginInterface {
	void execute( PluginData data, PluginUtilInterface util);

	void reloadConfig( ArrayList<String> changes, PluginUtilInterface util);
}
