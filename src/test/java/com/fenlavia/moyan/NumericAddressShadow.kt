package com.fenlavia.moyan

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.net.InetAddress

/**
 * Robolectric's own shadow resolves host names here, so "localhost" counts as a numeric address and the
 * OSS SDK sends a null Host header to the backend stand-in; as on a device, only literal IPs are numeric.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
class NumericAddressShadow {
    companion object {
        @Implementation
        @JvmStatic
        fun parseNumericAddressNoThrow(address: String): InetAddress? =
            if (address.contains(':') || address.matches(Regex("[0-9.]+"))) runCatching { InetAddress.getByName(address) }.getOrNull() else null
    }
}
