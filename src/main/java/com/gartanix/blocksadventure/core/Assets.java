/*
 * Holds textures, atlas regions, sounds, music tracks and fonts in static fields so any class can
 * use them after one call to load. load reads a texture atlas whose pack file is main/pack, with
 * page images from the main folder, and looks regions up by name. It then loads loose textures,
 * sounds, two looping music tracks and bitmap fonts. playSound and startMusic check the flags in
 * GameState on each call, so a toggled setting takes effect on the next call.
 */
package com.gartanix.blocksadventure.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	/**
	 * Each field stays null until load assigns it.
	 */
	public static Texture bgGrey, bgBlack, dotwhite, dotblack, background;
	
	public static TextureRegion screenMenuRegion, getReadyRegion, 
	sRedRegion, sGreenRegion, sDarkGreenRegion, sBlueRegion, sDarkRedRegion,
	sCyanRegion, sYellowRegion, sOrangeRegion, sPinkRegion, sMagentaRegion, sRougeRegion,
	sBombRegion, arrowRight, arrowLeft, arrowDown, arrowRotate,
	homeButton, topbarRegion;
	public static TextureRegion popupGameOverRegion, popupNextLevelRegion, popupHelp1Region, popupHelp2Region, popupConfigurationRegion, 
	popupQuitGameRegion, popupGameEEOverRegion, popupGiveUpRegion, popupResetGameRegion, popupLevelCompleteRegion, popupLevelStartRegion, popupQuitLevelRegion, popupRestartGameRegion;	
	public static TextureRegion musicOnRegion, musicOffRegion, soundOnRegion, soundOffRegion, iconHint;
	
	
	public static Sound clickSound, rowCompleteSound, explosionSound, ringStarsSound;
	public static Music mainMusic, gameMusic;
	
	public static BitmapFont font_ui_16, font_ui_16_b, font_ui_16_green, font_ui_16_orange, font_ui_14_grey;
		
	public enum musicTypes {
		MAIN_MUSIC,
		GAME_MUSIC
	}
	
	
	/**
	 * Each call creates a separate Texture, so loading the same file twice uploads it twice.
	 */
	public static Texture loadTexture (String file) {
		return new Texture(Gdx.files.internal(file));
	}
	

	public static void load () {
		
		// findRegion returns null for a name the atlas does not contain, so a misspelled name
		// surfaces only when that region is drawn.
		TextureAtlas mainTextureAtlas = new TextureAtlas(Gdx.files.internal("main/pack"), Gdx.files.internal("main"));		
		screenMenuRegion = mainTextureAtlas.findRegion("mainscreen");
		getReadyRegion = mainTextureAtlas.findRegion("getready");
		sRedRegion = mainTextureAtlas.findRegion("sred");
		sGreenRegion = mainTextureAtlas.findRegion("sgreen");
		sDarkGreenRegion = mainTextureAtlas.findRegion("sdgreen");
		sBlueRegion = mainTextureAtlas.findRegion("sblue");
		sDarkRedRegion = mainTextureAtlas.findRegion("sdred");
		sCyanRegion = mainTextureAtlas.findRegion("scyan");
		sYellowRegion = mainTextureAtlas.findRegion("syellow");
		sOrangeRegion = mainTextureAtlas.findRegion("sorange");
		sPinkRegion = mainTextureAtlas.findRegion("spink");
		sMagentaRegion = mainTextureAtlas.findRegion("smagenta");
		sRougeRegion = mainTextureAtlas.findRegion("srouge");
		sBombRegion = mainTextureAtlas.findRegion("bomb");
		
		arrowRight = mainTextureAtlas.findRegion("arrowright");
		arrowLeft = mainTextureAtlas.findRegion("arrowleft");
		arrowDown = mainTextureAtlas.findRegion("arrowdown");
		arrowRotate = mainTextureAtlas.findRegion("arrowrotate");
		
		homeButton = mainTextureAtlas.findRegion("quit");
		
		popupGameOverRegion = mainTextureAtlas.findRegion("popupgameover");
		popupNextLevelRegion = mainTextureAtlas.findRegion("screennextlevel");
		popupGameEEOverRegion = mainTextureAtlas.findRegion("popupgameoveree");
		popupHelp1Region = mainTextureAtlas.findRegion("popuphelp1");
		popupHelp2Region = mainTextureAtlas.findRegion("popuphelp2");
		popupConfigurationRegion = mainTextureAtlas.findRegion("popupconfigurations");
		popupQuitGameRegion = mainTextureAtlas.findRegion("popupquitgame");
		popupGiveUpRegion = mainTextureAtlas.findRegion("popupgiveup");
		popupResetGameRegion = mainTextureAtlas.findRegion("popupresetgame");
		
		musicOnRegion = mainTextureAtlas.findRegion("music");
		musicOffRegion = mainTextureAtlas.findRegion("musicno");
		soundOnRegion = mainTextureAtlas.findRegion("soundon");
		soundOffRegion = mainTextureAtlas.findRegion("soundoff"); 
		
		
		
		bgGrey = loadTexture("bggrey.png");

		
		
		clickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/click.ogg"));
		rowCompleteSound = Gdx.audio.newSound(Gdx.files.internal("sounds/rowcomplete.ogg"));
		explosionSound = Gdx.audio.newSound(Gdx.files.internal("sounds/explosion.ogg"));
		
		// Both tracks play at 30% volume and loop until stopAllMusic or another startMusic call
		// stops them.
		gameMusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/music.ogg"));
		gameMusic.setVolume(0.3f);
		gameMusic.setLooping(true);
		
		mainMusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/gameplay.mp3"));
		mainMusic.setVolume(0.3f);
		mainMusic.setLooping(true);

		
		// Each font pairs a .fnt descriptor with its page image; false keeps the glyphs unflipped,
		// matching libGDX's default y-up coordinates.
		font_ui_16 = new BitmapFont(Gdx.files.internal("fonts/segoe_ui_16_white.fnt"), Gdx.files.internal("fonts/segoe_ui_16_white.png"), false);
		font_ui_16_b = new BitmapFont(Gdx.files.internal("fonts/segoe_ui_16_bold_white.fnt"), Gdx.files.internal("fonts/segoe_ui_16_bold_white.png"), false);
		font_ui_16_green = new BitmapFont(Gdx.files.internal("fonts/segoe_ui_16_green.fnt"), Gdx.files.internal("fonts/segoe_ui_16_green.png"), false);
		font_ui_16_orange = new BitmapFont(Gdx.files.internal("fonts/segoe_ui_16_orange.fnt"), Gdx.files.internal("fonts/segoe_ui_16_orange.png"), false);
		font_ui_14_grey = new BitmapFont(Gdx.files.internal("fonts/segoe_ui_14_grey.fnt"), Gdx.files.internal("fonts/segoe_ui_14_grey.png"), false);
		
		dotwhite = loadTexture("dotwhite.png");
		dotblack = loadTexture("dotblack.png");
	}
	
	/**
	 * Stopping first ends every playing instance of this sound, so rapid repeats restart it
	 * instead of stacking; with sound disabled the call does nothing.
	 */
	public static void playSound(Sound sound, float volume) {
		if (GameState.SOUND_ENABLED) {
			sound.stop();
			sound.play(volume);
			}
	}
	
	/**
	 * Requires load to have run, since both music fields are dereferenced; each track is checked
	 * and stopped on its own.
	 */
	public static void stopAllMusic() {
		if (mainMusic.isPlaying()) mainMusic.stop();
		if (gameMusic.isPlaying()) gameMusic.stop();
	}
	
	/**
	 * Stops both tracks before playing the chosen one, so at most one track plays; when music is
	 * disabled nothing is stopped or started.
	 */
	public static void startMusic(musicTypes music) {
		if (GameState.MUSIC_ENABLED) {
			stopAllMusic();
		    switch (music) {			    
		        case MAIN_MUSIC:		        	
		        	mainMusic.play();
		            break;
		        case GAME_MUSIC:		        	
		        	gameMusic.play();
		            break;
		    }		    
		}
	}

	
	/**
	 * Copies the elements of an Object array into a new TextureRegion array of the same length;
	 * the regions themselves are shared, and an element that is not a TextureRegion makes
	 * System.arraycopy throw ArrayStoreException.
	 */
	public static TextureRegion[] copyAtlasArray(Object[] region) {
		TextureRegion[] tempRegions = new TextureRegion[region.length];
		System.arraycopy(region, 0, tempRegions, 0, region.length);
		return tempRegions;
	}	
	
}
