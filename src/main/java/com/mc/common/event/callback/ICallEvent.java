package com.mc.common.event.callback;

/** Marker interface and contract for components to handle call events */
public interface ICallEvent {
}
