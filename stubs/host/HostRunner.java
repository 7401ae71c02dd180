// Stand-in for the host: runs StressTestPlugin on a message file, makes its pots, and sends its
// balls through StressTestRule with the pacing that the message asks for.
package host;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.fasterxml.jackson.databind.ObjectMapper;

import stresstest.StressTestPlugin;
import stresstest.StressTestRule;
import sygr.pots.extensions.Creator;
import sygr.pots.extensions.Message;
import sygr.pots.extensions.MessageTranslatorResult;
import sygr.pots.extensions.PluginData;
import sygr.pots.extensions.Updater;

public class HostRunner {
	public static void main( String[] args) throws Exception {
		HostUtil util = new HostUtil();
		PluginData data = new PluginData();
		data.messageIn = new Message( new String( Files.readAllBytes( Paths.get( args[0])), StandardCharsets.UTF_8));
		data.jsonMapper = new ObjectMapper();
		new StressTestPlugin().execute( data, util);
		MessageTranslatorResult out = data.messageOut;
		//
		// The creators serve as the pots, made mspercreator ms apart, then msbeforeupdaters ms before the first ball.
		for ( int i = 0; i < out.getCreators().size(); ++i) {
			if ( i > 0) Thread.sleep( out.getMspercreator());
		}
		Thread.sleep( out.getMsbeforeupdaters());
		//
		// Balls, msperupdater ms apart, each to the pot it matches.
		StressTestRule rule = new StressTestRule();
		for ( int i = 0; i < out.getUpdaters().size(); ++i) {
			if ( i > 0) Thread.sleep( out.getMsperupdater());
			Updater ball = out.getUpdaters().get( i);
			data.ball = ball;
			data.pot = out.getCreators().stream()
					.filter( p -> p.getType().equals( ball.getType())
							&& p.getMatchkey0().equals( ball.getMatchkey())
							&& p.getMatchval0().equals( ball.getMatchval()))
					.findFirst().orElse( null);
			if ( data.pot == null) util.log( "Ball "+ball.getType()+"-"+ball.getMatchval()+" meets no pot");
			else rule.execute( data, util);
		}
		//
		for ( Creator pot : out.getCreators()) {
			util.log( "Pot "+pot.getType()+"-"+pot.getMatchval0()
					+" log="+util.getNodeValue( pot.getFixed(), "log")
					+" err="+util.getNodeValue( pot.getFixed(), "err")
					+" extra matches="+pot.getExtramatches().size());
		}
	}
}
