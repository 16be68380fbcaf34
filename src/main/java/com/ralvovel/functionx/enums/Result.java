package com.ralvovel.functionx.enums;

/**
 * Job outcome. The order of the constants does not follow the order in which a job runs.
 */
public enum Result {
    ENQUEUED,  //已入列
    SUCCEEDED, //成功
    FAILED,    //失败
    EXECUTING; //执行中
}
