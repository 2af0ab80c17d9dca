/*
 * Runs one of four actions against the service's measurement API, chosen by the kind fixed at
 * construction, and reads the argument as a different type for each kind. The Bundle constructor
 * sets kind 0 and checks the service for null. The Exception constructor sets kind 2 and passes
 * false rather than true to the base class. The general constructor takes any kind.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class AnalyticsTask extends BaseTask {
   public final int kind;
   public final AnalyticsService service;

   public final Object argument;

   public AnalyticsTask(AnalyticsService service, Object argument, int kind) {
      super(service, true);
      this.kind = kind;
      this.argument = argument;
      this.service = service;
   }

   public AnalyticsTask(AnalyticsService service, Exception error) {
      super(service, false);
      this.kind = 2;
      this.argument = error;
      this.service = service;
   }

   public AnalyticsTask(AnalyticsService service, Bundle bundle) {
      super(service, true);
      this.kind = 0;
      this.argument = bundle;
      Objects.requireNonNull(service);
      this.service = service;
   }

   @Override
   public final void execute() {
      // Kind 0 expects a Bundle, kind 1 a BatchListener, kind 2 an Exception, and any other kind a
      // MeasurementListener; a mismatched argument fails with ClassCastException only when execute
      // runs.
      switch(this.kind) {
      case 0: {
         MeasurementApi measurement = this.service.measurement;
         Checks.notNull(measurement);
         Bundle bundle = (Bundle)this.argument;
         measurement.setConditionalUserProperty(bundle, this.items);
         break;
      }
      case 1: {
         MeasurementApi measurement = this.service.measurement;
         Checks.notNull(measurement);
         BatchListener listener = (BatchListener)this.argument;
         measurement.retrieveAndUploadBatches(new BatchUploadCallback(this, listener));
         break;
      }
      case 2: {
         MeasurementApi measurement = this.service.measurement;
         Checks.notNull(measurement);
         // The exception becomes the first log value, and the other two slots get null-wrapped
         // values.
         measurement.logHealthData(5, "Error with data collection. Data lost.", new LogValue((Exception)this.argument), new LogValue((Object)null), new LogValue((Object)null));
         break;
      }
      default: {
         MeasurementApi measurement = this.service.measurement;
         Checks.notNull(measurement);
         measurement.registerOnMeasurementEventListener((MeasurementListener)this.argument);
      }
      }

   }
}
