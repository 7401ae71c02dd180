/*
 * Checks that StressTestPlugin turns a POTSTESTMSG JSON message into pots (creators), balls
 * (updaters) and pacing values, and that it rejects other input. Each test builds a message text,
 * runs the plugin once through run, and inspects the MessageTranslatorResult the plugin leaves in
 * PluginData.messageOut.
 */
package stresstest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

import host.HostUtil;
import sygr.pots.extensions.Creator;
import sygr.pots.extensions.Message;
import sygr.pots.extensions.MessageTranslatorResult;
import sygr.pots.extensions.PluginData;
import sygr.pots.extensions.Updater;

public class StressTestPluginTest {

	/**
	 * Each call uses a fresh PluginData and ObjectMapper, so no state carries over between runs;
	 * the rejection test expects messageOut to be set even for bad input.
	 */
	private static MessageTranslatorResult run( String json) {
		PluginData data = new PluginData();
		data.messageIn = new Message( json);
		data.jsonMapper = new ObjectMapper();
		new StressTestPlugin().execute( data, new HostUtil());
		return data.messageOut;
	}

	/**
	 * The type prefix is always T and the pacing always 1, 2 and 3 ms, so each pacing value can be
	 * traced to its own result field.
	 */
	private static String message( int pottypes, int balltypes, int matchvals, int balls) {
		return "{\"msgid\":\"POTSTESTMSG\",\"typeprefix\":\"T\",\"numofpottypes\":"+pottypes
				+",\"numofballtypes\":"+balltypes+",\"numofmatchvals\":"+matchvals+",\"numofballs\":"+balls
				+",\"msbetweenpotsendings\":1,\"msbeforeballsendings\":2,\"msbetweenballsendings\":3}";
	}

	/**
	 * Turns each pot into a type/matchval key such as T2/MV3 and fails if a pot's first match key
	 * is not StressTestPlugin.MATCHKEY; the set hides duplicate pots, which the size check on the
	 * creator list catches instead.
	 */
	private static Set<String> pots( MessageTranslatorResult out) {
		Set<String> pots = new HashSet<String>();
		for ( Creator cr : out.getCreators()) {
			assertEquals( StressTestPlugin.MATCHKEY, cr.getMatchkey0());
			pots.add( cr.getType()+"/"+cr.getMatchval0());
		}
		return pots;
	}

	@Test
	public void messageBecomesPotsBallsAndPacing() {
		MessageTranslatorResult out = run( message( 3, 3, 4, 30));
		// 3 pot types times 4 match values gives 12 pots; the ball-type count of 3 does not enter
		// this number.
		assertEquals( 12, out.getCreators().size());
		Set<String> expected = new HashSet<String>();
		for ( int t = 0; t < 3; ++t) for ( int m = 0; m < 4; ++m) expected.add( "T"+t+"/MV"+m);
		assertEquals( expected, pots( out));
		assertEquals( 30, out.getUpdaters().size());
		// Each ball meets a pot, and each type/match value pair counts its serials up from 0.
		Map<String, Integer> next = new HashMap<String, Integer>();
		for ( Updater up : out.getUpdaters()) {
			String key = up.getType()+"/"+up.getMatchval();
			assertTrue( key, expected.contains( key));
			// A pair not seen yet starts at serial 0, so the first T1/MV2 ball must carry prop7
			// "0" and the next one "1".
			int serial = next.getOrDefault( key, 0);
			assertEquals( String.valueOf( serial), up.getProp7());
			next.put( key, serial + 1);
		}
		assertEquals( 1, out.getMspercreator());
		assertEquals( 2, out.getMsbeforeupdaters());
		assertEquals( 3, out.getMsperupdater());
	}

	@Test
	public void zeroCountsAreRaised() {
		MessageTranslatorResult out = run( message( 0, 0, 0, 0));
		// All-zero counts still yield two pot types with one match value each, and a single ball.
		assertEquals( new HashSet<String>( List.of( "T0/MV0", "T1/MV0")), pots( out));
		assertEquals( 1, out.getUpdaters().size());
		Updater up = out.getUpdaters().get( 0);
		assertEquals( "T0/MV0/0", up.getType()+"/"+up.getMatchval()+"/"+up.getProp7());
	}

	@Test
	public void rejectedMessagesMakeNothing() {
		for ( String json : new String[] { message( 3, 3, 4, 30).replace( "POTSTESTMSG", "OTHER"), "not json" }) {
			MessageTranslatorResult out = run( json);
			assertEquals( new ArrayList<Creator>(), out.getCreators());
			assertEquals( new ArrayList<Updater>(), out.getUpdaters());
		}
	}
}
