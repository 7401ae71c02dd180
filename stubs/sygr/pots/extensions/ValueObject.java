// Stand-in for the host's extension API: a value converted from a string.
package sygr.pots.extensions;

public class ValueObject {
	private final int integerval;

	public ValueObject( int integerval) {
		this.integerval = integerval;
	}
	public int getIntegerval() {
		return integerval;
	}
}
