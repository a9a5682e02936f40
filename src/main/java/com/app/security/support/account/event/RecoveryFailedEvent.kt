package com.app.security.support.account.event

/**
 * Posted when an account-recovery code is refused.
 */
class RecoveryFailedEvent
