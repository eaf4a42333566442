/*
 * Builds instances by reflection from a Class or from a class name that is loaded on first use.
 * With no arguments it calls the no-argument constructor; otherwise it picks a public constructor
 * by the runtime classes of the arguments, or by argument count when any argument is null.
 */
package kd.fi.dcm.common.dev;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class DefaultInstanceSupplier implements InstanceSupplier {
    private Class<?> beanClass;
    private String beanClassName;
    public DefaultInstanceSupplier(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    public DefaultInstanceSupplier(String beanClassName) {
        this.beanClassName = beanClassName;
    }

    @Override
    public <T> T  get(Object... constructArgs) {
        // A class built from a name is loaded here on the first get and then kept in beanClass, so
        // later calls do not load it again.
        if (beanClass == null) {
            try {
                beanClass = Class.forName(beanClassName);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        if(constructArgs.length == 0){
            try {
                return (T) beanClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // getConstructor needs an exact match of parameter types. Passing an ArrayList, for
        // example, does not match a List parameter, and an Integer does not match an int
        // parameter; either case ends in a RuntimeException.
        Class<?>[] constructArgsType = new Class[constructArgs.length];
        boolean matchByConstructorArgType = true;
        for(int i=0;i<constructArgs.length;i++){
            // A null argument has no class to match on, so matching falls back to counting
            // parameters.
            if(constructArgs[i]==null){
                matchByConstructorArgType = false;
                break;
            }
            constructArgsType[i] = constructArgs[i].getClass();
        }
        if(matchByConstructorArgType){
            try {
                Constructor<?> constructor = beanClass.getConstructor(constructArgsType);
                return  (T) constructor.newInstance(constructArgs);
            } catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }else {
            Constructor<?>[] constructors = beanClass.getConstructors();
            // The first public constructor with the right number of parameters is used, and
            // getConstructors returns them in no set order. If its parameter types do not fit the
            // arguments, a RuntimeException is thrown rather than another constructor being tried.
            for(Constructor<?> c : constructors){
                if(c.getParameterCount()==constructArgs.length){
                    try {
                     return  (T) c.newInstance(constructArgs);
                    } catch (SecurityException |InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            throw new RuntimeException("InstantiationException:Not found a matched constructor");
        }

    }
}
