package com.gartanix.blocksadventure;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
