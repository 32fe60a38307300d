/*
 * Publishes a reference's string into ipAddress, substituting empty for null.
 */
package com.evlavia.internetaccess.data.viewModel

import kotlin.jvm.internal.Ref

internal fun ExploreViewModel.publishPublicIpAddress(publicIp:Ref.ObjectRef<String>) {
    ipAddress.value = publicIp.element?:""
}
