/*
 * A bean built from its class, or from the class an enabled bean definition names, by the
 * constructor its arguments pick.
 */
package kd.fi.dcm.common.dev;

import static kd.fi.dcm.common.TestRows.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

import kd.bos.orm.ORM;

public class BeanFactoryTest {

    /**
     * Three constructors, with zero, one and two parameters, so the count and types of the
     * arguments pick one.
     */
    public static class Greeter {
        protected final String text;

        public Greeter() {
            this.text = "hello";
        }

        public Greeter(String name) {
            this.text = "hello " + name;
        }

        public Greeter(String name, Integer times) {
            this.text = "hello " + name + " x" + times;
        }
    }

    /**
     * Has only a one-String constructor. The upper-cased name shows when this class was built
     * instead of Greeter.
     */
    public static class LoudGreeter extends Greeter {
        public LoudGreeter(String name) {
            super(name.toUpperCase());
        }
    }

    @Before
    public void setUp() {
        ORM.clear();
    }

    @Test
    public void beanIsRequestedClassUnlessAnEnabledDefinitionReplacesIt() {
        // No arguments pick the no-arg constructor.
        assertEquals("hello", BeanFactory.getBean(Greeter.class).text);
        // The boxed Integer 2 matches the Integer parameter of the two-argument constructor.
        assertEquals("hello ann x2", BeanFactory.getBean(Greeter.class, "ann", 2).text);
        // A null argument is accepted for the String parameter.
        assertEquals("hello null x2", BeanFactory.getBean(Greeter.class, null, 2).text);

        // The definition is keyed by the simple class name and is ignored while it is disabled.
        save("dcm_beandefinition", 1L, "beanname", "Greeter", "instanceclass", LoudGreeter.class.getName(), "enable", false);
        assertEquals(Greeter.class, BeanFactory.getBean(Greeter.class, "ann").getClass());
        // Once an enabled definition names LoudGreeter, that class is built with the same
        // arguments: "ann" becomes "hello ANN".
        save("dcm_beandefinition", 2L, "beanname", "Greeter", "instanceclass", LoudGreeter.class.getName(), "enable", true);
        Greeter bean = BeanFactory.getBean(Greeter.class, "ann");
        assertEquals(LoudGreeter.class, bean.getClass());
        assertEquals("hello ANN", bean.text);
    }

    @Test
    public void unknownClassOrConstructorEndsInRuntimeException() {
        // The named class does not exist. The failure arrives as a RuntimeException whose cause is
        // the ClassNotFoundException.
        save("dcm_beandefinition", 1L, "beanname", "Greeter", "instanceclass", "kd.fi.dcm.NoSuchGreeter", "enable", true);
        try {
            BeanFactory.getBean(Greeter.class, "ann");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        }
        // Drops the broken definition so the loop below builds Greeter itself.
        ORM.clear();
        // No constructor takes a single Integer, and none takes three parameters.
        for (Object[] args : new Object[][] {{1}, {null, null, null}}) {
            try {
                BeanFactory.getBean(Greeter.class, args);
                fail("built with " + args.length + " arguments");
            } catch (RuntimeException expected) {
                // no constructor takes these arguments
            }
        }
    }
}
