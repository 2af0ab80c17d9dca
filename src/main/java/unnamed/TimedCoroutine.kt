/*
 * Runs one of five suspend bodies, picked by itemId, as a resumable state machine. invoke builds a
 * fresh copy through create, which keeps the captured value and itemId but takes the new
 * continuation, then starts it with invokeSuspend(Unit). invokeSuspend reads label: 0 means first
 * entry, 1 means resumed after suspending, any other value reaches illegalState. Each body sets
 * label to 1 before its suspending call and returns COROUTINE_SUSPENDED when that call suspends,
 * so the later resume continues past it.
 */
package unnamed

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Objects

// Suspend lambda whose body is selected by itemId.
class TimedCoroutine(@JvmField val value: Any?, ic: CoroutineContinuation?, @JvmField val itemId: Int) : SuspendLambdaBase(2, ic), TwoArgFunction {
  /**
   * Resume point shared by all bodies: 0 on a new instance, 1 once the suspending call has been
   * made.
   */
  @JvmField
  var label: Int = 0

  override fun create(value: Any?, continuation: CoroutineContinuation): CoroutineContinuation
  {
    // A non-null value of the wrong type for its itemId throws ClassCastException; any itemId
    // outside 0 to 3 becomes 4.
    val rtv: CoroutineContinuation = when(itemId)
    {
      0->TimedCoroutine(this.value as Activity?, continuation, 0)
      1->TimedCoroutine(this.value as ResolverHolder?, continuation, 1)
      2->TimedCoroutine(this.value as AwaitableResult?, continuation, 2)
      3->TimedCoroutine(this.value as FlowOwner?, continuation, 3)
      else -> TimedCoroutine(this.value as String?, continuation, 4)
    }
    return rtv
  }
  /**
   * create uses this.value, not the value argument, and returns a new instance, so label starts at
   * 0 on every call.
   */
  override fun invoke(value: Any?, continuation: Any?): Any? = (create(value, continuation as CoroutineContinuation) as TimedCoroutine).invokeSuspend(UnitValue.INSTANCE)

  override fun invokeSuspend(result: Any?): Any? {
    var outcome: Any? = result
    var unitResult: Any? = UnitValue.INSTANCE
    val coroutine_suspended: Any = CoroutineState.COROUTINE_SUSPENDED
    when(itemId)
    {
      0->{
        if (this.label!=0) {
          if (this.label!=1) {
            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwOnFailure(outcome)
        } else {
          ResultChecks.throwOnFailure(outcome)
          this.label=1
          // For example, on first entry label becomes 1, delay suspends for 500 ms, the sentinel
          // is returned, and the resume jumps straight to the update below.
          if (Delays.delay(500L, this) === coroutine_suspended) {
            return coroutine_suspended
          }
        }
        val activityState = ActivityLookup.activityState
        val reference = WeakReference<Activity>(value as Activity?)
        activityState.update(null, reference)
        return unitResult
      }
      1->{
        if (this.label!=0) {
          if (this.label==1) {
            ResultChecks.throwOnFailure(outcome)
          } else {
            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        } else {
          ResultChecks.throwOnFailure(outcome)
          val resolver = (value as ResolverHolder?)!!.resolver
          this.label=1
          // Returns the resolver's result directly; on resume, the result delivered to this
          // continuation is returned instead.
          outcome = resolver.resolve(this)
          if (outcome === coroutine_suspended) {
            outcome = coroutine_suspended
          }
        }
        return outcome
      }
      2->{
        if (this.label!=0) {
          if (this.label==1) {
            ResultChecks.throwOnFailure(outcome)
          } else {
            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        } else {
          ResultChecks.throwOnFailure(outcome)
          val awaitable = value as AwaitableResult?
          this.label=1
          // Same pattern as itemId 1, awaiting the captured AwaitableResult instead.
          outcome = awaitable!!.awaitResult(this)
          if (outcome === coroutine_suspended) {
            outcome = coroutine_suspended
          }
        }
        return outcome
      }
      3->{
        if (this.label!=0) {
          if (this.label==1) {
            ResultChecks.throwOnFailure(outcome)
          } else {
            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            unitResult = null
          }
        } else {
          ResultChecks.throwOnFailure(outcome)
          val owner = value as FlowOwner?
          val source = owner!!.source
          val collector = IndexedCollector(2, owner)
          this.label=1
          // Returns Unit once collection finishes, or the sentinel while collection is suspended.
          if (source.collect(collector, this) === coroutine_suspended) {
            unitResult = coroutine_suspended
          }
        }
        return unitResult
      }
      else->{
        if (this.label!=0) {
          if (this.label!=1) {
            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwOnFailure(outcome)
        } else {
          ResultChecks.throwOnFailure(outcome)
          val cache = ObjectCache.INSTANCE
          this.label=1
          outcome = cache.lookup(this)
          if (outcome === coroutine_suspended) {
            return coroutine_suspended
          }
        }
        @Suppress("UNCHECKED_CAST")
        val listeners = (outcome as Map<*, SubscriberListener>).values
        val name = value as String?
        for (listener in listeners) {
          // name is null when value is null and is passed to ChangeDetails unchanged.
          listener.onChanged(ChangeDetails(name))
          Objects.toString(SubscriberName.CRASHLYTICS)
        }
        return unitResult
      }
    }
  }
}
