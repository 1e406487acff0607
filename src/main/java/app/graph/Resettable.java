/*
 * Something that can be stopped and started again; neither method takes arguments.
 */
package app.graph;

interface Resettable
{
    void stop();

    void start();
}
