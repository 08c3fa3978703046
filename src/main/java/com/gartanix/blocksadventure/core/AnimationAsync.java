/*
 * Chooses a frame the way a looping or clamped animation does, then shifts it by a caller-given
 * offset and wraps it. The same frames and time therefore yield a different frame for each offset.
 */
package com.gartanix.blocksadventure.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AnimationAsync {

    public static final int ANIMATION_LOOPING = 0;
    public static final int ANIMATION_NONLOOPING = 1;

    final float frameDuration;
    final TextureRegion[] keyFrames;

    public AnimationAsync(float frameDuration,TextureRegion ... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    /**
     * The single subtraction keeps the index valid only for frameOffset from 0 through
     * keyFrames.length; an offset of 0 leaves the frame unchanged.
     */
    public TextureRegion getKeyFrame(float stateTime, int mode, int frameOffset) {
        int frameNumber = (int)(stateTime / frameDuration);

        if(mode == ANIMATION_NONLOOPING) {
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        } else {
        	frameNumber = frameNumber % keyFrames.length;
        }
        
        // shift by the offset, wrapping around past the last index
        if (frameOffset+frameNumber >= keyFrames.length) frameNumber = frameOffset+frameNumber-keyFrames.length;
        else frameNumber+=frameOffset;

        // For example, with 6 frames, frame 4 and offset 3: 7 >= 6, so frame 1 is returned.
        return keyFrames[frameNumber];    	
    }  
    
    
}
