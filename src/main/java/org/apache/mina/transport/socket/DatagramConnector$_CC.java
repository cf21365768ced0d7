/*
 * Static helpers that return a DatagramConnector's default remote address or session config by
 * calling that connector's own getter.
 */
package org.apache.mina.transport.socket;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.net.SocketAddress;

import org.apache.mina.core.session.IoSessionConfig;

@SynthesizedClassV2(kind = 8, versionHash = "b9fe669522e76a1913eadf452da56796d42e756f2af239d12ad6b753581fecaa")
public final class DatagramConnector$_CC
{
  /**
   * Keeps no state; a null connector throws NullPointerException.
   */
  public static SocketAddress $default$getDefaultRemoteAddress(DatagramConnector connector)
  {
    return connector.getDefaultRemoteAddress();
  }
  
  public static IoSessionConfig $default$getSessionConfig(DatagramConnector connector)
  {
    return connector.getSessionConfig();
  }
}
