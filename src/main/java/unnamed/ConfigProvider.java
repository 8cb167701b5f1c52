package unnamed;

public interface ConfigProvider extends Component {
    ConfigState getConfig();
}
