/*
 * Static helpers that call a SocketConnector's own getters and return its default remote address
 * or session config unchanged.
 */
package org.apache.mina.transport.socket;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.net.SocketAddress;

import org.apache.mina.core.session.IoSessionConfig;

@SynthesizedClassV2(kind = 8, versionHash = "b9fe669522e76a1913eadf452da56796d42e756f2af239d12ad6b753581fecaa")
public final class SocketConnector$_CC
{
  public static SocketAddress $default$getDefaultRemoteAddress(SocketConnector connector)
  {
    return connector.getDefaultRemoteAddress();
  }
  
  /**
   * Passing null for the connector throws NullPointerException, since no check precedes the call.
   */
  public static IoSessionConfig $default$getSessionConfig(SocketConnector connector)
  {
    return connector.getSessionConfig();
  }
}
