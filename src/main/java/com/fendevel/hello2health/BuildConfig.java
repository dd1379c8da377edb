package com.fendevel.hello2health;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
