package com.mc.common.video;

/**
 * Frame provider that can be started and should be canceled when not used anymore.
 * 
 */
public interface ControlledFrameProvider extends FrameProvider
{
  /**
   * Starts retrieving frames.
   */
  public void start();
}
