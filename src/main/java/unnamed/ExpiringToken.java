package unnamed;

public final class ExpiringToken {
   public SharingLease token;
   public long expiresAtMillis;
   public long lastChecked;
   public long updatedAt;

   /**
    * Returns the time left until expiresAt. The result is clamped to 0 when there is no token or
    * the token has already expired.
    */
   public final long getRemainingTime() {
      if (this.token != null) {
         long remaining = this.expiresAtMillis - ((Number) LeaseClock.INSTANCE.invoke()).longValue();
         if (remaining >= 0L) {
            return remaining;
         }
      }

      return 0L;
   }

   public final boolean matchesToken(String key) {
      // Forces a NullPointerException when the key is null.
      key.getClass();
      SharingLease current = this.token;
      return Intrinsics.areEqual(current != null ? current.runToken : null, key);
   }

   public final boolean isActiveFor(String key) {
      // A remaining time of exactly 0 counts as expired.
      return this.matchesToken(key) && this.getRemainingTime() > 0L;
   }
}
