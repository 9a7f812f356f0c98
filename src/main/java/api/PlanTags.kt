package api

import app.workers.FirebaseHolder

/** Plan cards show their "most popular" / "best value" tags: Remote Config `subs_badge_enabled`. */
fun ApiClient.isPlanTagEnabled(): Boolean = FirebaseHolder.getDefaultFirebase().isFeatureEnabled("subs_badge_enabled")
