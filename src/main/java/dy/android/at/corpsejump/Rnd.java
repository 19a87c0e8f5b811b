package dy.android.at.corpsejump;

import java.util.Random;

public class Rnd {
	static Random	_random	=	new Random();

	/**
	 * A random int from min to max, both included.
	 */
	public static int GetInt(int min, int max) {
		return min + _random.nextInt(max - min + 1);
	}
}
