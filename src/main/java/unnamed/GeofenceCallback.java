/*
 * Handles three callbacks chosen by kind, using two captured objects. Kind 0 takes a new location
 * and registers geofences around it. It keeps at most 99 circles, ordered by a comparator built
 * from the location, and adds one exit-triggered "refreshArea" circle around the current position.
 * It validates each circle, sends the request through the registry's client, logs how many were
 * registered, and finally calls the error handler with null. Kind 1 removes a runnable from a
 * handler. Any other kind stores an activity and releases a latch.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class GeofenceCallback implements UnaryFunction {

    /**
     * Chooses the branch in invoke. What first and second must hold depends on it: registry and
     * error handler, handler holder and runnable, or activity holder and latch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public GeofenceCallback(int n, Object object, Object object2) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                GeofenceRegistry geofenceRegistry = (GeofenceRegistry) this.first;
                ErrorHandler2 errorHandler = (ErrorHandler2) this.second;
                Location location = (Location) object;
                // The location is stored even when it is null. A null location then skips
                // registration.
                geofenceRegistry.lastLocation = location;
                if (location != null) {
                    GeofenceSetup setup = geofenceRegistry.request;
                    if (setup != null) {
                        ArrayList circles = new ArrayList();
                        for (Object region : setup.regions) {
                            CollectionAdders.addAll(circles, ((GeofenceRegion) region).circles);
                        }
                        if (!circles.isEmpty()) {
                        List sorted = CollectionUtils.sortedWith(circles, new LocationComparator(0, location));
                        // Keeps at most the first 99 sorted circles. The refresh circle added
                        // later brings the request to at most 100 geofences.
                        ArrayList nearest = CollectionUtils.toArrayList(99 <= sorted.size() ? sorted.subList(0, 99) : sorted);
                        geofenceRegistry.geofences = nearest;
                        GeofenceCircle farthest = (GeofenceCircle) CollectionUtils.last(nearest);
                        // Location.distanceBetween writes the distance in meters into results[0].
                        // The initial 1.0 is overwritten.
                        float[] results = {1.0F};
                        double currentLatitude = geofenceRegistry.lastLocation.getLatitude();
                        Location.distanceBetween(currentLatitude, geofenceRegistry.lastLocation.getLongitude(),
                                farthest.latitude, farthest.longitude, results);
                        // The distance to the farthest kept circle's edge, scaled by radiusFactor,
                        // becomes the refresh radius. For example, 5000 m to its centre with a 200
                        // m radius gives 4800. A factor of 0.5 then gives 2400 m. Math.abs keeps
                        // the radius positive when the location lies inside that circle.
                        double distance = results[0] - farthest.radius;
                        double refreshRadius = Math.abs(distance * geofenceRegistry.request.radiusFactor);
                        double latitude = geofenceRegistry.lastLocation.getLatitude();
                        double longitude = geofenceRegistry.lastLocation.getLongitude();
                        JSONObject payload = new JSONObject();
                        List triggers = Lists.listOf(new AreaTrigger("refreshAreaTriggerId", TriggerType.EXIT, 0, payload));
                        // Leaving the area covered by the nearest geofences triggers a refresh.
                        nearest.add(new GeofenceCircle("refreshArea", latitude, longitude, refreshRadius, null, triggers));
                        // This is the same list as nearest, so the refresh circle is included in
                        // the geofences built below.
                        ArrayList geofences = geofenceRegistry.geofences;
                        int n = CollectionSizes.sizeOf(geofences);
                        ArrayList built = new ArrayList(n);
                        for (Object item : geofences) {
                            GeofenceCircle circle = (GeofenceCircle) item;
                            String name = circle.name;
                            double d = circle.latitude;
                            double d2 = circle.longitude;
                            float f = (float) circle.radius;
                            // Latitude must lie in [-90, 90], longitude in [-180, 180], and the
                            // radius must be above zero. ArgumentChecks.check receives each
                            // message together with the condition's result.
                            boolean bl = !(d < -90.0) && d <= 90.0;
                            int length = String.valueOf(d).length() + 18;
                            ArgumentChecks.check(new StringBuilder(length).append("Invalid latitude: ").append(d).toString(), bl);
                            boolean bl2 = !(d2 < -180.0) && d2 <= 180.0;
                            int length2 = String.valueOf(d2).length() + 19;
                            ArgumentChecks.check(new StringBuilder(length2).append("Invalid longitude: ").append(d2).toString(), bl2);
                            boolean bl3 = f > 0.0F;
                            int length3 = String.valueOf(f).length() + 16;
                            ArgumentChecks.check(new StringBuilder(length3).append("Invalid radius: ").append(f).toString(), bl3);
                            built.add(new CircularGeofence(name, 3, (short) 1, d, d2, f, -1L, 0, -1));
                        }
                        ArrayList checked = new ArrayList();
                        for (Object item : built) {
                            ArgumentChecks.check("Geofence must be created using Geofence.Builder.", item instanceof CircularGeofence);
                            checked.add((CircularGeofence) item);
                        }
                        // The request's initial trigger is 1 when initialTrigger is set, otherwise
                        // 0.
                        int initialTrigger = (geofenceRegistry.initialTrigger ? 1 : 0) & 7;
                        ArgumentChecks.check("No geofence has been added to this request.", !checked.isEmpty());
                        ArrayList requestGeofences = new ArrayList(checked);
                        GeofenceRequest geofenceRequest = new GeofenceRequest(initialTrigger, null, requestGeofences);
                        LocationClient client = geofenceRegistry.client;
                        PendingIntent pendingIntent = (PendingIntent) geofenceRegistry.pendingIntent.getValue();
                        CallBuilder builder = CallBuilder.create();
                        builder.payload = new RequestOp(geofenceRequest, pendingIntent, 21, false);
                        builder.requestCode = 2424;
                        client.send(1, builder.build());
                        // The logged count includes the refresh circle.
                        Map map = Collections.singletonMap("registeredGeofences", built.size());
                        String eventId = EventIds.create();
                        Class<GeofenceRegistry> source = GeofenceRegistry.class;
                        EventKind eventKind = EventKind.STANDARD;
                        EventLog.record(new LogEvent(source, eventId, eventKind, map));
                        }
                    }
                }
                // Runs after every path of kind 0, including a null location, a missing request or
                // no circles.
                if (errorHandler != null) {
                    errorHandler.onError(null);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ((HandlerHolder) this.first).handler.removeCallbacks((Runnable) this.second);
                return UnitValue.INSTANCE;
            }
            // The activity is stored before countDown, so a thread waiting on the latch finds it
            // set.
            default: {
                ((ActivityHolder) this.first).activity = (Activity) object;
                ((CountDownLatch) this.second).countDown();
                return UnitValue.INSTANCE;
            }
        }
    }

}
