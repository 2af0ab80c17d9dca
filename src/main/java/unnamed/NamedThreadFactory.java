/*
 * Creates threads that all get the same fixed name and run the given task. The priority field
 * selects the mode: 0 raises the thread to the maximum priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
   public final int priority;
   public final String threadName;

   public NamedThreadFactory(String threadName, int priority) {
      this.priority = priority;
      this.threadName = threadName;
   }

   @Override
   public final Thread newThread(Runnable task) {
      Thread thread;
      // 0 sets MAX_PRIORITY (10). Any other value, for example 5, keeps the priority inherited
      // from the creating thread.
      switch (this.priority) {
         case 0:
            thread = new Thread(task, this.threadName);
            thread.setPriority(Thread.MAX_PRIORITY);
            break;
         default:
            thread = new Thread(task, this.threadName);
      }
      return thread;
   }
}
