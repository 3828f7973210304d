/*
 * Holds independent helpers with no shared state. The static greeting methods ignore their
 * arguments and print "Hello". Several methods compare successive System.currentTimeMillis
 * readings and print which way the clock moved. Others throw a RuntimeException that wraps a
 * checked Exception, and two return a new Date for the current instant.
 */
package com.solnomex.ygsp.sample;

import java.util.Date;

public class HelloGreeter {
    /**
     * The two checks read the clock separately. If the first reading is not below start but the
     * second has already passed it, say start 1700, then 1700, then 1701, the else message prints
     * even though the first check saw no change.
     */
    void compareTimes() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * args is ignored; any array, including null, gives the same single line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    /**
     * getCause on the thrown RuntimeException returns the original Exception with message
     * "Failed".
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception ignored) {
            throw new RuntimeException(ignored);
        }
    }

    /**
     * The clock message depends on two later readings, not one. A backwards step is reported only
     * when the first reading is below start.
     */
    void checkTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Wrapping the checked Exception means this method needs no throws clause; it never returns
     * normally.
     */
    void failWithWrap() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception ignored) {
            throw new RuntimeException(ignored);
        }
    }

    public static void greetPerson(String[] args) {
        System.out.println("Hello");
    }

    public static void greetFriend(String[] args) {
        System.out.println("Hello");
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception ignored) {
            throw new RuntimeException(ignored);
        }
    }

    public static void greetGuest(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A first reading equal to start does not guarantee "Time stood still!", because the equality
     * test takes a third reading.
     */
    void compareClockValues() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Within one millisecond, for example all readings 5000, the second message prints; a
     * backwards clock adjustment between reads gives the first.
     */
    void checkClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void greetVisitor(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date on each call, so callers may change it without affecting later results.
     */
    Date currentStamp() {
        return new Date();
    }

    public static void greetAll(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always ends in a RuntimeException whose cause is an Exception with message "Failed".
     */
    void wrapError() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception ignored) {
            throw new RuntimeException(ignored);
        }
    }

    void rethrowError() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception ignored) {
            throw new RuntimeException(ignored);
        }
    }

    /**
     * The returned time is taken at the moment of the call, not when the object was created.
     */
    Date currentTime() {
        return new Date();
    }
}
