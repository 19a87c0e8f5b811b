/*
 * Draws Rnd.GetInt(3, 6) 1000 times and checks that exactly 3, 4, 5 and 6 appear, with both bounds
 * included.
 */
package dy.android.at.corpsejump;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.TreeSet;

public class RndTest {

	@Test
	public void givesEveryValueFromMinToMaxBothIncluded() {
		TreeSet<Integer> seen = new TreeSet<Integer>();
		for (int i = 0; i < 1000; i++) seen.add(Rnd.GetInt(3, 6));
		assertEquals("[3, 4, 5, 6]", seen.toString());
	}
}
