/*
 * Bare holder of nine public String fields with no logic; each stays null until other code assigns
 * it.
 */
package cn.com.ralmevia.framework.config;

/**
 * 应用配置信息, 由 AppConfigLoader 从 assets/AppConfig.json 读取 <br>
 */
public class AppConfig {

	public String serverAddress;
	public String os;
	public String crc;
	public String appKey;
	public String sourceId;
	public String ver;
	public String uid;
	public String apiUser;
	public String apiPwd;
}
