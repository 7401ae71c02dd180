/*
 * Checks StressTestRule against one pot: ball builds a ball with min ms in prop5, max ms in prop6
 * and its serial in prop7, then runs the rule on the shared pot, and node reads the pot's fixed
 * data. JUnit 4 makes a new test instance for each test, so each test starts with an empty pot.
 */
package stresstest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.HostUtil;
import sygr.pots.extensions.Creator;
import sygr.pots.extensions.PluginData;
import sygr.pots.extensions.Updater;

public class StressTestRuleTest {
	private final HostUtil util = new HostUtil();
	private final Creator pot = new Creator();

	private void ball( int serial, String minms, String maxms) {
		PluginData data = new PluginData();
		data.pot = pot;
		data.ball = new Updater();
		data.ball.setProp5( minms);
		data.ball.setProp6( maxms);
		data.ball.setProp7( String.valueOf( serial));
		new StressTestRule().execute( data, util);
	}

	private String node( String name) {
		return util.getNodeValue( pot.getFixed(), name);
	}

	@Test
	public void serialsInOrderExtendTheLog() {
		// After serial 0 the log must read ".0.", after serial 1 ".0.1.", and so on, with nothing
		// under err.
		String expected = ".";
		for ( int serial = 0; serial < 60; ++serial) {
			ball( serial, "0", "0");
			expected = expected + serial + ".";
			assertEquals( expected, node( "log"));
		}
		assertEquals( "", node( "err"));
		// With a chance of 2 in 10 a ball, 60 balls add an extra match all but surely.
		assertFalse( pot.getExtramatches().isEmpty());
	}

	@Test
	public void gapIsRecordedUnderErr() {
		// Seeds a log that ends at serial 1, so serial 3 skips 2: the rule must record "2;" under
		// err and still append 3.
		util.setNodeValue( pot.getFixed(), ".0.1.", "log");
		ball( 3, "0", "0");
		assertEquals( "2;", node( "err"));
		assertEquals( ".0.1.3.", node( "log"));
	}

	@Test
	public void waitsAtLeastMinWhenMaxIsBelowIt() {
		// Min 40 ms above max 5 ms: the call must still take at least 40 ms, which is 40,000,000
		// ns on the nanoTime clock.
		long start = System.nanoTime();
		ball( 0, "40", "5");
		assertTrue( System.nanoTime() - start >= 40_000_000L);
	}
}
