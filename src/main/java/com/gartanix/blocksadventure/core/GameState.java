/*
 * Holds settings and progress in static fields that are mirrored to the libGDX preferences store
 * named blocksadventure. initPrefs must run before any update or change method, since each of them
 * writes through prefs. On the first run it saves the defaults; on later runs it loads the stored
 * values over them. Each setter changes the field and flushes at once, so the value persists even
 * if the app is killed.
 */
package com.gartanix.blocksadventure.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class GameState {
	public static Preferences prefs = null;
	public static GameManager controller = null;	
	
	public static boolean MUSIC_ENABLED = true;
	public static boolean SOUND_ENABLED = true;
	
	
	public static int currentLevelEE = 1;
	public static int highscoreQuickGameEE = 0;
	public static int highScoreClassicGame = 0;
	
	public static int controlMode = 0;
	
	
	public static void init() {
		initPrefs();
	}
	
	public static void initLevel() {		
		
	}
	
	public static void initPrefs() {		

		prefs = Gdx.app.getPreferences("blocksadventure");
		
		// A missing key reads as false, so "ready" tells a first launch apart from later ones.
		if (!prefs.getBoolean("ready")) {			
			prefs.putBoolean("ready", true);
			prefs.putBoolean("musicEnabled", MUSIC_ENABLED);
			prefs.putBoolean("soundEnabled", SOUND_ENABLED);
			prefs.putInteger("currentLevelEE", currentLevelEE);
			prefs.putInteger("highscoreQuickGameEE", highscoreQuickGameEE);
			prefs.putInteger("highScoreClassicGame", highScoreClassicGame);
			prefs.putInteger("controlMode", controlMode);
			prefs.flush();
		}
		else {	
			MUSIC_ENABLED = prefs.getBoolean("musicEnabled");
			SOUND_ENABLED = prefs.getBoolean("soundEnabled");			
			currentLevelEE = prefs.getInteger("currentLevelEE");
			highscoreQuickGameEE = prefs.getInteger("highscoreQuickGameEE");
			highScoreClassicGame = prefs.getInteger("highScoreClassicGame");
			controlMode = prefs.getInteger("controlMode");
		}
	}
	
	public static void updateQgHighscore(int value) {
		highscoreQuickGameEE = value;
		prefs.putInteger("highscoreQuickGameEE", highscoreQuickGameEE);
		prefs.flush();
	}
	
public static void updateCgHighscore(int value) {
		
		highScoreClassicGame = value;
		prefs.putInteger("highScoreClassicGame", highScoreClassicGame);
		prefs.flush();
	}
	
	public static void updateLevel() {
		currentLevelEE += 1;
		prefs.putInteger("currentLevelEE", currentLevelEE);
		prefs.flush();
	}
	
	public static void resetLevel() {
		currentLevelEE = 1;
		prefs.putInteger("currentLevelEE", currentLevelEE);
		prefs.flush();
	}
	
	public static void changeMusicState() {
		// Music is stopped before the flag flips, so turning it back on stays silent until
		// startMusic is called again.
		Assets.stopAllMusic();
		MUSIC_ENABLED = !MUSIC_ENABLED;
		prefs.putBoolean("musicEnabled", MUSIC_ENABLED);
		prefs.flush();
	}
	
	public static void changeFxEffectsState() {		
		SOUND_ENABLED = !SOUND_ENABLED;
		prefs.putBoolean("soundEnabled", SOUND_ENABLED);
		prefs.flush();
	}
	
	public static void changeGameControls() {	
		
		// Toggles between 0 and 1; any other stored value becomes 0.
		if (controlMode == 0) controlMode = 1;
		else controlMode = 0;
		
		prefs.putInteger("controlMode", controlMode);
		prefs.flush();
	}
	
	/**
	 * Reverses toString: Base64-decodes the text and reads one object with Java serialization;
	 * stream errors surface as IOException, and an unknown class as ClassNotFoundException.
	 */
	private static Object fromString( String s ) throws IOException ,ClassNotFoundException {
        byte [] data = Base64Coder.decode( s );
        ObjectInputStream ois = new ObjectInputStream( 
                                        new ByteArrayInputStream(  data ) );
        Object o  = ois.readObject();
        ois.close();
        return o;
   }

  /**
   * Writes the object with Java serialization and Base64-encodes the bytes, giving text that fits
   * in a preference string.
   */
  private static String toString(Serializable o) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream( baos );
        oos.writeObject( o );
        oos.close();
        return new String(Base64Coder.encode( baos.toByteArray() ));
   }
}
