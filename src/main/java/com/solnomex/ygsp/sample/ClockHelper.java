/*
 * Holds independent helpers with no shared state. The date methods each return a new Date for the
 * current instant. The static greeting methods print "Hello". The failure methods throw a
 * RuntimeException that wraps a checked Exception. compareClock reports how later clock readings
 * relate to a starting one, and the countToTen methods loop ten times.
 */
package com.solnomex.ygsp.sample;

import java.util.Date;

public class ClockHelper {
    /**
     * Each call builds a fresh Date from the system clock, so two calls in a row can differ by
     * some milliseconds.
     */
    Date currentDate() {
        return new Date();
    }

    void throwWrapped() {
        // The checked Exception is caught at once and rethrown as the cause of an unchecked
        // RuntimeException. Callers need no throws clause, and the message they see is
        // "java.lang.Exception: Failed".
        try {
            throw new Exception("Failed");
        }
        catch (Exception ignored) {
            throw new RuntimeException(ignored);
        }
    }

    /**
     * Each comparison takes a new clock reading. The first message prints only if the clock moved
     * backwards, for example start 1000 and a later reading of 999. The second prints when the
     * third reading is still in the same millisecond.
     */
    void compareClock() {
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

    Date nowDate() {
        return new Date();
    }

    Date timestampNow() {
        return new Date();
    }

    /**
     * args is never read, so the output is "Hello" whatever is passed, null included.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    Date dateStamp() {
        return new Date();
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception ignored) {
            throw new RuntimeException(ignored);
        }
    }

    Date dateValue() {
        return new Date();
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception ignored) {
            throw new RuntimeException(ignored);
        }
    }

    Date dateTick() {
        return new Date();
    }

    void checkClockOrder() {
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

    Date lastDate() {
        return new Date();
    }

    void countToTen() {
        // continue only advances i, so the loop runs for i = 0 to 9 and the method returns with
        // nothing changed.
        for (int i = 0; i < 10; i++) {
            continue;
        }
    }

    void countToTenAgain() {
        for (int i = 0; i < 10; i++) {
            continue;
        }
    }

    void countToTenMore() {
        for (int i = 0; i < 10; i++) {
            continue;
        }
    }

    void countToTenOnce() {
        for (int i = 0; i < 10; i++) {
            continue;
        }
    }

    void countToTenLast() {
        for (int i = 0; i < 10; i++) {
            continue;
        }
    }
}
