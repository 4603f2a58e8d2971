/*
 * Maps string error codes to user-facing messages that explain a failure and suggest what to try
 * next. Callers pass a code to getErrorByCode, which scans the constants and returns the matching
 * one. They then read its text through getErrorMsg. Each constant holds its code and message from
 * construction, and no other state is shared.
 */
package com.bm234.photofix.common.baidus.enums;

/**
 * @Description: 错误码枚举
 */
public enum ErrorCode {

    /**
     * The SDK-prefixed codes are plain text, not numbers. Lookup compares exact strings, so only
     * "SDK100" matches this constant, and "sdk100" does not.
     */
    sdk100("SDK100", "图片大小超限，请更换图片后再尝试"),
    sdk101("SDK101", "图片边长不符合要求，请更换图片后再尝试"),
    sdk102("SDK102", "读取图片文件错误，请更换图片后再尝试"),
    sdk108("SDK108", "连接超时或读取数据超时，请更换图片后再尝试"),
    sdk109("SDK109", "不支持的图片格式，请更换图片后再尝试"),

    /**
     * Constants are grouped by numeric range for readability. Order matters only to the lookup,
     * which returns the first constant in declaration order whose code equals the argument.
     */
    error_1("1","未知错误，请再次请求，如果持续出现此类错误，请联系客服反馈情况"),
    error_2("2","服务暂不可用，请再次请求，如果持续出现此类错误，请联系客服反馈情况"),
    error_3("3","调用的API不存在，请检查请求URL后重新尝试，一般为URL中有非英文字符，如\"-\"，可手动输入重试"),
    error_4("4","集群超限额，请再次请求，如果持续出现此类错误，请联系客服反馈情况"),
    error_6("6","无接口调用权限，，请联系客服反馈情况"),
    error_14("14","IAM鉴权失败，，请联系客服反馈情况"),
    error_17("17","免费测试资源使用完毕，请联系客服反馈情况"),
    error_18("18","QPS超限额，免费额度并发限制为2QPs，请联系客服反馈情况"),
    error_19("19","请求总量超限额，已支持计费的接口，请联系客服反馈情况"),


    error_100("100","无效的access_token参数，token拉取失败，请关闭软件后重新尝试"),
    error_110("110","access_token无效，token有效期为30天，请关闭软件后重新尝试"),
    error_111("111","access token过期，token有效期为30天，请关闭软件后重新尝试"),


    error_216100("216100","请求中包含非法参数，请检查后重新尝试"),
    error_216101("216101","缺少必须的参数，请检查参数是否有遗漏"),
    error_216102("216102","请求了不支持的服务，请检查调用的url"),
    error_216103("216103","请求中某些参数过长，请检查后重新尝试"),
    error_216110("216110","appid不存在，，请联系客服反馈情况"),
    error_216200("216200","图片为空，请检查后重新尝试"),
    error_216201("216201","上传的图片格式错误，现阶段我们支持的图片格式为：PNG、JPG、JPEG、BMP，请进行转码或更换图片"),
    error_216202("216202","上传的图片大小错误，现阶段我们支持的图片大小为：base64编码后小于4M，分辨率不高于4096x4096，请重新上传图片"),
    error_216401("216401","服务器内部错误，请再次请求，如果持续出现此类错误，请联系客服反馈情况"),
    error_216630("216630","识别错误，请再次请求，如果持续出现此类错误，，请联系客服反馈情况"),
    error_216634("216634","检测错误，请再次请求，如果持续出现此类错误，，请联系客服反馈情况"),

    error_282000("282000","服务器内部错误，报这个错误码的原因可能是您上传的图片中元素过多，识别超时导致的，建议您对图片进行切割后再识别"),
    error_282003("282003","请求参数缺失，请联系客服反馈情况"),
    error_292004("282004","请求参数错误，请联系客服反馈情况"),
    error_282005("282005","处理批量任务时发生部分或全部错误，请根据具体错误码排查"),
    error_282006("282006","批量任务处理数量超出限制，请将任务数量减少到10或10以下，请联系客服反馈情况"),
    error_282110("282110","URL参数不存在，请核对URL后再次提交"),
    error_282100("282100","图片压缩转码错误"),
    error_282102("282102","未检测到图片中识别目标，出现此问题的原因一般为：您上传的图片不完整或模糊"),
    error_282103("282103","图片目标识别错误，出现此问题的原因一般为：您上传的图片不完整或模糊"),
    error_282111("282111","URL格式非法，请检查url格式是否符合相应接口的入参要求"),
    error_282112("282112","url下载超时，请检查url对应的图床/图片无法下载或链路状况不好，或图片大小大于3M，或图片存在防盗链，您可以重新尝试以下，如果多次尝试后仍不行，建议更换图片地址"),
    error_282113("282113","URL返回无效参数"),
    error_282114("282114","URL长度超过1024字节或为0"),
    error_282808("282808","request id xxxxx 不存在，请联系客服反馈情况"),
    error_282809("282809","返回结果请求错误（不属于excel或json），请联系客服反馈情况"),
    error_282810("282810","图像识别错误，请再次请求"),


    error_222001("222001","必要参数未传入,，请联系客服反馈情况"),
    /**
     * Several codes share identical message text. Each still needs its own constant because lookup
     * goes by code, never by message.
     */
    error_222002("222002","参考API说明文档，修改参数"),
    error_222003("222003","参考API说明文档，修改参数"),
    error_222004("222004","参考API说明文档，修改参数"),
    error_222005("222005","参考API说明文档，修改参数"),
    error_222006("222006","参考API说明文档，修改参数"),
    error_222007("222007","参考API说明文档，修改参数"),
    error_222008("222008","参考API说明文档，修改参数"),
    error_222009("222009","参考API说明文档，修改参数"),
    error_222010("222010","参考API说明文档，修改参"),
    error_222201("222201","服务端请求失败，重新尝试"),
    error_222202("222202","图片中没有人脸，检查图片质量,请更换图片后再尝试"),
    error_222203("222203","无法解析人脸，检查图片质量,请更换图片后再尝试"),
    error_222213("222213","人脸尺寸过小，请保证人脸区域在64*64以上，请重新尝试，请重新上传符合人脸尺寸要求的图片"),
    error_222214("222214","请使用非卡通的人脸图像,请更换图片后再尝试"),
    error_222215("222215","人脸属性编辑处理该图像失败，请使用其他图片"),
    error_222300("222300","人脸图片添加失败，重新尝试"),
    error_222301("222301","获取人脸图片失败,请更换图片后再尝试"),
    error_222302("222302","服务端请求失败，重新尝试"),
    error_222303("222303","获取人脸图片失败,请更换图片后再尝试"),
    error_222309("222309","图片尺寸过小，请使用清晰的图片"),

    error_222152("222152","人脸属性编辑，target参数错误"),
    error_222514("222514","人脸属性编辑v2调用服务失败，请重试"),

    error_223113("223113","人脸有被遮挡，请勿遮挡面部,请更换图片后再尝试"),
    error_223114("223114","人脸模糊，请更换图片"),
    error_223115("223115","人脸光照不好,请更换图片后再尝试"),
    error_223116("223116","人脸不完整，请更换图片后再尝试"),
    error_223121("223121","质量检测未通过 左眼遮挡程度过高,请更换图片后再尝试"),
    error_223122("223122","质量检测未通过 右眼遮挡程度过高,请更换图片后再尝试"),
    error_223123("223123","质量检测未通过 左脸遮挡程度过高，请勿遮挡左脸颊,请更换图片后再尝试"),
    error_223124("223124","质量检测未通过 右脸遮挡程度过高，请勿遮挡右脸颊,请更换图片后再尝试"),
    error_223125("223125","质量检测未通过 下巴遮挡程度过高,请更换图片后再尝试"),
    error_223126("223126","质量检测未通过 鼻子遮挡程度过高,请更换图片后再尝试"),
    error_223127("223127","质量检测未通过 嘴巴遮挡程度过高,请更换图片后再尝试"),

    error_222304("222304","请确保图片尺寸在1920x1080以下,请更换图片后再尝试"),

    error_222307("222307","图片非法 鉴黄未通过，请重新上传合法的图片,请更换图片后再尝试"),
    error_222308("222308","图片非法 含有政治敏感人物，请重新上传合法的图片,请更换图片后再尝试"),

    error_222212("222212","人脸融合失败,请更换图片后再尝试"),
    error_223129("223129","请使用面向正前方的人脸图片,请更换图片后再尝试"),


            /**
             * The semicolon ends the constant list; Java accepts the trailing comma that precedes
             * it.
             */
            ;

    /**
     * The code string compared by getErrorByCode. It is assigned once in the constructor and has
     * no getter, so the code is readable only inside this enum.
     */
    private String errorCode;

    /**
     * The text handed back by getErrorMsg, assigned once per constant in the constructor.
     */
    private String errorMsg;

    ErrorCode(String errorCode,String errorMsg){
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * Walks values() from the start and returns on the first equal code. For example, "216200"
     * stops at error_216200, while an unknown code such as "999" exhausts the loop. A null
     * argument throws NullPointerException, because equals is called on the argument rather than
     * on the stored code.
     */
    public static ErrorCode getErrorByCode(String errorCode){
        for (ErrorCode errorEnums: ErrorCode.values()){
            if(errorCode.equals(errorEnums.errorCode)){
                return errorEnums;
            }
        }
        // Reached only when no constant's code matches, so callers must check for null before
        // calling getErrorMsg on the result.
        return null;
    }

    /**
     * Returns the message fixed at construction for this constant.
     */
    public String getErrorMsg() {
        return errorMsg;
    }

}
