package stresstest;

import java.util.ArrayList;
import java.util.Random;

import sygr.pots.extensions.ExtraMatch;
import sygr.pots.extensions.PluginData;
import sygr.pots.extensions.PluginInterface;
import sygr.pots.extensions.PluginUtilInterface;

/**
 * This class is used in association with the Stress Testing ball objects. 
 * It provides the requested processing time delays and error/integrity checks 
 * with the note-serial counting objects. 
 */
public class StressTestRule implements PluginInterface {

	/**
	 * This rule is paired with a matching ball object which provides 
	 * processing delay values and note-serial numbers. 
	 * 
	 *  @param data plugin data holding the ball and the pot
	 *  @param util utility services
	 */
	@Override
	public void execute (PluginData data, PluginUtilInterface util) {
		String runid = "";
		Random random = new Random();
		//
		// Step 1: Flush rule
		if ( data == null || util == null) return;
		if ( data.ball == null || data.pot == null) return;
		//
		// Step 2: Fetch the various values we are going to need
		int minms = util.convertStringToValueObject( data.ball.getProp5()).getIntegerval();
		int maxms = util.convertStringToValueObject( data.ball.getProp6()).getIntegerval();
		int serial = util.convertStringToValueObject( data.ball.getProp7()).getIntegerval();
		//
		runid = "STPLUGIN P="+data.pot.getType()+"-"+data.pot.getMatchval0()+"/";
		runid = runid + "B="+data.ball.getType()+"-"+data.ball.getMatchval()+"-"+serial+"/";
		//
		// Step 3: Run / log up 
		util.log( runid+" START");
		// The pot's "log" node lists the serials seen, such as ".0.1.2.". A serial n>0 expects
		// ".n-1." to be present. With ".0.1." and serial 3, "2;" is added to "err", and the log
		// becomes ".0.1.3.".
		String logval = util.getNodeValue( data.pot.getFixed(), "log");
		if ( serial > 0) {
			int prevno = serial - 1;
			String searchpattern = "."+prevno+".";
			if ( !logval.contains( searchpattern)) {
				String errval = util.getNodeValue( data.pot.getFixed(), "err");
				errval = errval + prevno + ";";
				util.setNodeValue( data.pot.getFixed(), errval, "err");
				util.log( runid+" ERROR: missing "+prevno);
				util.log( runid+" new errtext = "+errval);
			}
			logval = logval + serial + ".";
		} else logval = ".0.";
		util.log( runid+" new logtext = "+logval);
		util.setNodeValue( data.pot.getFixed(), logval, "log");
		//
		// Step 3.1: With a chance of 2 in 10, add a dummy 
		// ExtraMatch object to the pot.
		if ( random.nextInt( 10) > 7) {
			ArrayList<ExtraMatch> ems = data.pot.getExtramatches();
			// A null list is replaced so the new entry can still be attached.
			if ( ems == null) ems = new ArrayList<ExtraMatch>();
			ExtraMatch em = new ExtraMatch();
			em.setMatchkey( util.getTimedNodeName( "POTSTESTOBJECTP-"));
			em.setMatchval( String.valueOf( serial));
			ems.add( em);
			data.pot.setExtramatches( ems);
			data.pot.setUpdateExtraMatches( true);
		}
		//
		// Step 4: Sleepy time. 
		if ( minms < 0) minms = 0;
		// After this clamp the else branch has maxms > minms, which keeps the nextInt bound
		// positive. The delay falls in minms..maxms-1.
		if ( maxms < minms) maxms = minms;
		if ( minms == maxms) {
			try { 
				Thread.sleep( minms); 
			} catch ( InterruptedException e) { Thread.currentThread().interrupt(); }
		} else {
			try { 
				Thread.sleep( minms + random.nextInt( maxms - minms)); 
			} catch ( InterruptedException e) { Thread.currentThread().interrupt(); }
		}
		//
		// Step 5: That's all 
		util.log( runid+" END");
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void reloadConfig (ArrayList<String> changes, PluginUtilInterface util) {
		//
		// Do nothing here
	}

}
