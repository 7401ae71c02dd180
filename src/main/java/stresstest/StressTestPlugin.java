package stresstest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import sygr.pots.extensions.Creator;
import sygr.pots.extensions.MessageTranslatorResult;
import sygr.pots.extensions.PluginData;
import sygr.pots.extensions.PluginInterface;
import sygr.pots.extensions.PluginUtilInterface;
import sygr.pots.extensions.Updater;

/**
 * This class makes pots and balls for <code>StressTestMessage</code> objects.
 *
 */
public class StressTestPlugin implements PluginInterface {
	/**
	 * Pots use MATCHKEY as matchkey0 and balls use it as matchkey, so a ball matches pots with the
	 * same "MV<n>" value.
	 */
	public static final String MATCHKEY = "MK";
	public static final String MATCHVALPREFIX = "MV";

	/**
	 * This plugin converts a <code>StressTestMessage</code> in String form 
	 * into POTS <code>Creator</code> and <code>Updater</code> objects. 
	 * The initial message is just to kick off all the material creation. 
	 * @param data <code>PluginData</code> to use; 
	 * <code>messageIn</code> must contain the message content which must be the JSON String 
	 * of a <code>StressTestMessage</code>.
	 * @param util <code>PluginUtilInterface</code> provides various services.
	 */
	@Override
	public void execute (PluginData data, PluginUtilInterface util) {
		StressTestMessage stm = null;
		//
		if ( data != null && data.messageOut == null) {
			data.messageOut = new MessageTranslatorResult();
		}
		//
		if ( data == null || util == null) {
			return;
		}
		if ( data.messageIn == null) {
			return;
		}
		if ( data.jsonMapper == null) {
			return;
		}
		//
		// Step 1: Decode the message into a POJO.
		try {	
			stm = data.jsonMapper.readValue( data.messageIn.getContent(), StressTestMessage.class);
			if ( stm == null) {
				util.log( "Not a stress test message");
				return;
			}
		} catch( Exception e) {
				util.log( "Not a stress test message");
				return;
		}
		if ( !stm.getMsgid().equals( "POTSTESTMSG")) {
			util.log( "Not our message ID: "+stm.getMsgid());
			return;
		}
		util.log( "*********************************************************");
		util.log( "*********************************************************");
		util.log( "Start creating test material");
		util.log( "*********************************************************");
		util.log( "*********************************************************");
		util.log( "Pot/Ball Type prefix: "+stm.getTypeprefix());
		util.log( "Pot Types to use:  0..."+stm.getNumofpottypes());
		util.log( "Ball Types to use:  0..."+stm.getNumofballtypes());
		util.log( "Match values to use:  0..."+stm.getNumofmatchvals());
		util.log( "Total number of Balls (messages): "+stm.getNumofballs());
		util.log( "Milliseconds between Pot creation: "+stm.getMsbetweenpotsendings());
		util.log( "Milliseconds between Pots and Balls: "+stm.getMsbeforeballsendings());
		util.log( "Milliseconds between Ball creation: "+stm.getMsbetweenballsendings());
		util.log( "Milliseconds min rule processing: "+stm.getMinmsprocessing());
		util.log( "Milliseconds max rule processing: "+stm.getMaxmsprocessing());
		util.log( "Creating objects...");
		//
		// Step 2: Create the Creator and Updater objects and feed them 
		// back into MessageOut. 
		data.messageOut.setMspercreator( stm.getMsbetweenpotsendings());
		data.messageOut.setMsbeforeupdaters( stm.getMsbeforeballsendings());
		data.messageOut.setMsperupdater( stm.getMsbetweenballsendings());
		// makeCreators runs before makeUpdaters because makeUpdaters raises zero counts inside stm
		// itself. Creators therefore see the counts as sent.
		data.messageOut.setCreators( makeCreators( stm));
		data.messageOut.setUpdaters( makeUpdaters( stm, util));
		util.log( "...done.");
		util.log( "Creators: "+data.messageOut.getCreators().size());
		util.log( "Updaters: "+data.messageOut.getUpdaters().size());
		//
		// Done. 
		util.log( "*********************************************************");
		util.log( "*********************************************************");
		util.log( "Finished creating test material");
		util.log( "*********************************************************");
		util.log( "*********************************************************");
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void reloadConfig (ArrayList<String> changes, PluginUtilInterface util) {
		//
		// Do nothing here
	}

	/**
	 * Create <code>Creator</code> objects. 
	 * They are made by running the types/matchvals loops.
	 * A fixed value is used for the properties. 
	 */
	private ArrayList<Creator> makeCreators( StressTestMessage stm) {

		ArrayList<Creator> ret = new ArrayList<Creator>();
		//
		// Step 1: Check parms
		int npt = stm.getNumofpottypes() - 1; // Loop inclusive
		// At least two pot types (0 and 1) are always made, even when numofpottypes is 0 or 1.
		// With numofpottypes 3, the types are prefix0..prefix2.
		if ( npt < 1) npt = 1;
		int nm = stm.getNumofmatchvals() - 1; // Loop inclusive
		// With numofmatchvals 0 or less, only "MV0" is used.
		if (nm < 0) nm = 0;
		//
		// Step 2: Pot type loop
		Creator cr = null;
		// Total pots = (npt+1)*(nm+1). For example, 3 pot types and 4 match values give 12
		// creators.
		for ( int typenum = 0; typenum <= npt; ++typenum) {
			//
			// Step 2.1: Matchvalue loop
			for (int matchval = 0; matchval <= nm; ++matchval) {
				cr = new Creator();
				cr.setType( stm.getTypeprefix()+typenum);
				cr.setMatchkey0( StressTestPlugin.MATCHKEY);
				cr.setMatchval0( StressTestPlugin.MATCHVALPREFIX+matchval);
				// The P/B suffix in prop9 separates test pots from test balls ("POTSTESTOBJECTB").
				cr.setProp9( "POTSTESTOBJECTP");
				ret.add( cr);
			}
		}
		//
		return( ret);
	}
	
	/**
	 * Create <code>Updater</code> objects. 
	 * They are made by randomly generate the typenum and 
	 * matchval values. The processing times and serial numbers are derived from the 
	 * <code>StressTestMessage</code>. 
	 */
	private ArrayList<Updater> makeUpdaters( StressTestMessage stm, PluginUtilInterface util) {
		//
		ArrayList<Updater> ret = new ArrayList<Updater>();
		// 
		// Step 1: Serials map 
		// A separate serial number is kept for each type/matchval combination. 
		HashMap<String, Integer> serials = new HashMap<String, Integer>();
		// Random is unseeded, so the spread of balls over types and match values differs on each
		// run.
		Random random = new Random();
		//
		int serial = 0;
		int typenum = 0;
		int matchval = 0;
		//
		// Step 2: Check parms
		if ( stm.getNumofballtypes() < 1) stm.setNumofballtypes( 1);
		if ( stm.getNumofmatchvals() < 1) stm.setNumofmatchvals( 1);
		if ( stm.getNumofballs() < 1) stm.setNumofballs( 1);
		//
		// Step 3: Ball creation loop
		for ( int i = 0; i < stm.getNumofballs(); ++i) {
			if ( stm.getNumofballtypes() <= 1) typenum = 0;
			else typenum = random.nextInt( stm.getNumofballtypes());
			if ( stm.getNumofmatchvals() <= 1) matchval = 0;
			else matchval = random.nextInt( stm.getNumofmatchvals());
			//
			// Get the serial number for what we have.
			String skey = "X"+typenum+"X"+matchval+"X";
			if ( serials.containsKey( skey)) {
				serial = serials.get( skey).intValue() + 1;
				serials.replace( skey, serial);
			} else {
				serial = 0; 
				serials.put( skey, serial);
			}
			//
			// Create the updater object.
			Updater up = new Updater();
			up.setType( stm.getTypeprefix()+typenum);
			up.setMatchkey( StressTestPlugin.MATCHKEY);
			up.setMatchval( StressTestPlugin.MATCHVALPREFIX+matchval);
			up.setUsage( "SINGLE");   // All balls are single
			// Values are stored as strings and parsed back by StressTestRule.
			up.setProp5( String.valueOf( stm.getMinmsprocessing()));
			up.setProp6( String.valueOf( stm.getMaxmsprocessing()));
			up.setProp7( String.valueOf( serial));
			up.setProp8( "NOLINK");            //  Not needed here 
			up.setProp9( "POTSTESTOBJECTB");
			//
			// And use it
			ret.add( up);
		}
		//
		// Step 4: Logging make sure we know where we are with the serials.
		util.log( "Last ball serials:");
		// Each value logged is the highest serial given to that pair. HashMap iteration order is
		// unspecified.
		Iterator<Map.Entry<String, Integer>> it = serials.entrySet().iterator();
        if ( it != null) {
                while ( it.hasNext()) {
                        Map.Entry<String, Integer> pair = it.next();
                        if ( pair != null) if ( pair.getKey() != null) if ( pair.getValue() != null) {
                                util.log( pair.getKey()+": "+pair.getValue());
                        }
                }
        }
		util.log( "END Last ball serials");
		//
		return( ret);
	}
}
