package com.mc.annotations;

import com.mc.net.INetMessageProxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation used in tagging a class as a handler for various network requests.
 * This identifies what class to instantiate for the request handling,
 * and whether the request requires a logged in client.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface NetMessageHandler {
    /**
     * True if the client must already be logged in.
     * @return True if the client must already be logged in
     */
    boolean loginRequired() default true;

    /**
     * Class to instantiate to handle the request.
     * @return Class to instantiate
     */
    Class<? extends INetMessageProxy> proxyClass();
}
