package config

import api.ApiClient
import api.isPlanTagEnabled

/** Plan and gift-card cards show their tags; the same switch as [ApiClient.isPlanTagEnabled]. */
fun AppConfig.showBadges(): Boolean = ApiClient.isPlanTagEnabled()
