// Stand-in for Forge 1.12.2 (not the real class): handlers from @SubscribeEvent methods, called by event type in priority order.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
  private static final class Listener { final Object target; final Method method; final SubscribeEvent info; Listener(Object target,Method method){this.target=target;this.method=method;info=method.getAnnotation(SubscribeEvent.class);} }
  private final List<Listener> listeners=new ArrayList<>();
  /** An object contributes its instance handlers, a Class its static ones. */
  public void register(Object target){boolean type=target instanceof Class;for(Method m:(type?(Class<?>)target:target.getClass()).getMethods())
    if(m.isAnnotationPresent(SubscribeEvent.class)&&m.getParameterCount()==1&&Event.class.isAssignableFrom(m.getParameterTypes()[0])&&Modifier.isStatic(m.getModifiers())==type){m.setAccessible(true);listeners.add(new Listener(type?null:target,m));}}
  /** Returns whether the event ended cancelled. */
  public boolean post(Event event){List<Listener> matching=new ArrayList<>();for(Listener l:listeners)if(l.method.getParameterTypes()[0].isInstance(event))matching.add(l);
    matching.sort(Comparator.comparing(l->l.info.priority()));
    for(Listener l:matching){if(event.isCanceled()&&!l.info.receiveCanceled())continue;try{l.method.invoke(l.target,event);}catch(InvocationTargetException e){throw e.getCause() instanceof RuntimeException?(RuntimeException)e.getCause():new RuntimeException(e.getCause());}catch(IllegalAccessException e){throw new IllegalStateException(e);}}
    return event.isCanceled();}
}
