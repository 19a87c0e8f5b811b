/*
 * Static game state: optional sound handles with null-checked play and dispose helpers, plus eight
 * per-level pass counters saved to and loaded from an external file. Save writes one character per
 * counter, the first digit of its decimal form. The order is fixed: with-flags then without-flags,
 * for levels 1 to 4. Load reads those eight characters back in the same order.
 */
package dy.android.at.corpsejump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

import java.io.OutputStream;

public class GlobalInfo	
{

	public static boolean Debug = false;
	
	/**
	 * Each sound may be null; the play helpers and Dispose then skip it.
	 */
	private static Music SongMsc;
	private static Sound ErrorSnd;
	private static Sound PressKeySnd;
	private static Sound Match3Snd;
	
	public static void playErrorSnd()
	{
		if(ErrorSnd != null)
		 ErrorSnd.play();
	}	
	
	public static void playMatch3Snd()
	{
		if(Match3Snd != null)
		 Match3Snd.play();
	}	
	
	public static void playPressKeySnd()
	{
		if(PressKeySnd != null)
		 PressKeySnd.play();
	}
	
	
	public static void Load()
	{
		FileHandle f = Gdx.files.external(_saveFileName);
		try
		{
			String r = f.readString();
			if(r != null)
			{
				// idx advances by one per field, so field n is the single character at position n;
				// a value saved as 12 comes back as 1.
				int idx = 0;
				PassWithFlagsL1 = Integer.parseInt(r.substring(idx, ++idx));
				PassWithoutFlagsL1 = Integer.parseInt(r.substring(idx, ++idx));
				
				PassWithFlagsL2 = Integer.parseInt(r.substring(idx, ++idx));
				PassWithoutFlagsL2 = Integer.parseInt(r.substring(idx, ++idx));
				
				PassWithFlagsL3 = Integer.parseInt(r.substring(idx, ++idx));
				PassWithoutFlagsL3 = Integer.parseInt(r.substring(idx, ++idx));
				
				PassWithFlagsL4 = Integer.parseInt(r.substring(idx, ++idx));
				PassWithoutFlagsL4 = Integer.parseInt(r.substring(idx, ++idx));
			}
		}
		catch(Exception e) { }
		
	}

	
	public static void Dispose()
	{
		if(SongMsc != null)
		 SongMsc.dispose();
		
		if(ErrorSnd != null)
		 ErrorSnd.dispose();
		
		if(PressKeySnd != null)
		 PressKeySnd.dispose();
		
		if(Match3Snd != null)
		 Match3Snd.dispose();
		
	}
	

	
//*** SAVE RELATED ***
	public static int PassWithFlagsL1 = 0;
	public static int PassWithoutFlagsL1 = 0;
	public static int PassWithFlagsL2 = 0;
	public static int PassWithoutFlagsL2 = 0;
	public static int PassWithFlagsL3 = 0;
	public static int PassWithoutFlagsL3 = 0;
	public static int PassWithFlagsL4 = 0;
	public static int PassWithoutFlagsL4 = 0;
	private static String _saveFileName = "aGameYouCantBeatN1.dat";
	
	
	public static void Save()
	{
		FileHandle fh = Gdx.files.external(_saveFileName);
		OutputStream stream = null;
		try				
		{
			// write(false) replaces the file rather than appending, so the eight characters always
			// start at position 0.
			stream = fh.write(false);			
			if(stream != null)
			{
				
				stream.write(Integer.toString(PassWithFlagsL1).charAt(0));
				stream.write(Integer.toString(PassWithoutFlagsL1).charAt(0));
				
				stream.write(Integer.toString(PassWithFlagsL2).charAt(0));
				stream.write(Integer.toString(PassWithoutFlagsL2).charAt(0));
				
				stream.write(Integer.toString(PassWithFlagsL3).charAt(0));
				stream.write(Integer.toString(PassWithoutFlagsL3).charAt(0));
				
				stream.write(Integer.toString(PassWithFlagsL4).charAt(0));
				stream.write(Integer.toString(PassWithoutFlagsL4).charAt(0));
				
			}
		}
		catch(Exception e)
		{
		}
		finally
		{
			if(stream != null)
			{
				try
				{
					stream.close();
				}
				catch(Exception e1)
				{
					
				}
			}
		}
		
	}
	
}
