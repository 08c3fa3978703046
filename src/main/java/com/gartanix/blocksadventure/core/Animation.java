/*
 * Picks the texture region to draw for an elapsed time by dividing it by a fixed frame duration,
 * then maps the frame count onto the key frames by looping, by clamping to the last frame, or by
 * always taking the first.
 */
package com.gartanix.blocksadventure.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Animation {

    public static final int ANIMATION_LOOPING = 0;
    public static final int ANIMATION_NONLOOPING = 1;
    public static final int FIRST_FRAME = 2;

    final float frameDuration;
    final TextureRegion[] keyFrames;

    public Animation(float frameDuration,TextureRegion ... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    /**
     * E.g. frameDuration 0.25, 4 frames and stateTime 1.3 give frame 5: non-looping returns frame
     * 3, and looping returns 5 % 4 = 1.
     */
    public TextureRegion getKeyFrame(float stateTime, int mode) {
        int frameNumber = (int)(stateTime / frameDuration);

        if(mode == ANIMATION_NONLOOPING) {
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        } else if (mode == ANIMATION_LOOPING){
        	frameNumber = frameNumber % keyFrames.length;
        } else if (mode == FIRST_FRAME) {
        	frameNumber = 0;
        }

        return keyFrames[frameNumber];    	
    }
    
    public int getCurrentFrame(float stateTime) {
    	int frameNumber = (int)(stateTime / frameDuration);
    	return frameNumber % keyFrames.length;
    }
}
