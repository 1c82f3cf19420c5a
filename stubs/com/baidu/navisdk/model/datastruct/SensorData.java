package com.baidu.navisdk.model.datastruct;

/** Stand-in for the Baidu navigation SDK (not served): a sensor reading. */
public class SensorData {
}
