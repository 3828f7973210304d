/*
 * Holds independent helpers with no shared state. The static report methods ignore their arguments
 * and print "Hello". The date methods return a new Date for the moment they are called. Several
 * check methods print whether successive clock readings went back, stayed equal or moved forward.
 * The failure methods throw a wrapped exception, and the spin methods loop ten times without
 * effect.
 */
package com.solnomex.ygsp.sample;

import java.util.Date;

public class StatusReporter {
    /**
     * Prints "Hello" rather than anything about a start; args is never read.
     */
    public static void reportStart(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The Date is read at call time; startDate and endDate share no field, so their order and any
     * gap between them depend on when the caller invokes them.
     */
    Date startDate() {
        return new Date();
    }

    /**
     * Fails on every call: the checked Exception is caught and rethrown as the cause of a
     * RuntimeException, so the caller needs no throws clause.
     */
    void failFast() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception ignored) {
            throw new RuntimeException(ignored);
        }
    }

    Date endDate() {
        return new Date();
    }

    public static void reportDone(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each branch test reads the clock again. With start 2000, a first reading of 2000 and a
     * second of 2001, the forward message prints.
     */
    void checkTimeDirection() {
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
     * The backwards message needs the system clock to be set back between the first two reads, for
     * example by a time sync.
     */
    void compareTicks() {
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

    public static void reportStatus(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Uses wall-clock milliseconds, so a manual clock change alters which message appears.
     */
    void checkWallClock() {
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
     * No elapsed time is returned or stored; the outcome is only printed.
     */
    void checkElapsed() {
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
     * Same fixed output as the other report methods, whatever the arguments.
     */
    public static void reportResult(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call gives a distinct Date object, even within the same millisecond.
     */
    Date snapshotDate() {
        return new Date();
    }

    Date snapshotTime() {
        return new Date();
    }

    /**
     * The equal case is reached only when the first reading is not below start and the second
     * equals it exactly.
     */
    void checkClockAgain() {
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
     * On a fast machine, readings in the same millisecond usually print the second message.
     */
    void checkClockLast() {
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
     * The RuntimeException's message is "java.lang.Exception: Failed", taken from the cause's
     * toString.
     */
    void throwChained() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception ignored) {
            throw new RuntimeException(ignored);
        }
    }

    /**
     * continue just moves to the next i; after ten passes, i = 0 to 9, the method returns with no
     * state changed.
     */
    void spinOnce() {
        for (int i = 0; i < 10; i++) {
            continue;
        }
    }

    void spinTwice() {
        for (int i = 0; i < 10; i++) {
            continue;
        }
    }

    void spinThrice() {
        for (int i = 0; i < 10; i++) {
            continue;
        }
    }

    /**
     * Same ten empty passes as the other spin methods.
     */
    void spinFour() {
        for (int i = 0; i < 10; i++) {
            continue;
        }
    }
}
